/*
 * Contract for something that carries annotations: look one up by FqName, which may return null,
 * list them all, or ask whether any exist.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AnnotationOwner extends Annotated {
    @Nullable
    AnnotationDescriptor findAnnotation(@NotNull FqName fqName);

    @NotNull
    Collection<AnnotationDescriptor> getAnnotations();

    boolean hasAnnotations();
}
