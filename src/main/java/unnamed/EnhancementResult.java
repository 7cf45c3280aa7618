/*
 * Holds a result value together with the optional annotation set used in producing it, in final
 * fields, and gives value-based equality, hashing and a readable string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EnhancementResult<T> {

    @Nullable
    public final AnnotationSet enhancementAnnotations;
    public final T result;

    public EnhancementResult(T t, @Nullable AnnotationSet annotationSet) {
        this.result = t;
        this.enhancementAnnotations = annotationSet;
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof check ignores T, so two results with different type arguments are
        // compared only by their stored values.
        if (!(o instanceof EnhancementResult)) {
            return false;
        }
        EnhancementResult other = (EnhancementResult) o;
        // Both comparisons go through areEqual, which tolerates nulls, so two instances with null
        // fields are equal.
        if (!Intrinsics.areEqual(this.result, other.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.enhancementAnnotations, other.enhancementAnnotations)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        T t = this.result;
        // A null field counts as 0. For example, a result hashing to 5 with null annotations gives
        // 5 * 31 + 0 = 155.
        int hashCode = (t == null ? 0 : t.hashCode()) * 31;
        AnnotationSet annotationSet = this.enhancementAnnotations;
        return hashCode + (annotationSet != null ? annotationSet.hashCode() : 0);
    }

    @Override // java.lang.Object
    @NotNull
    public String toString() {
        StringBuilder builder = AdLogger.newBuilder("EnhancementResult(result=");
        builder.append(this.result);
        builder.append(", enhancementAnnotations=");
        builder.append(this.enhancementAnnotations);
        builder.append(')');
        return builder.toString();
    }
}
