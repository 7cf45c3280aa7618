/*
 * Immutable holder for a type's nullability and mutability qualifiers plus two flags, one for
 * not-null and one for type parameters; a second constructor takes a mask that can force the
 * type-parameter flag to false.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.MutabilityQualifier;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TypeQualifiers {
    @NotNull
    public static final TypeQualifiers NONE = new TypeQualifiers(null, null, false, false);
    /**
     * Mask 8 forces isTypeParameter to false, so DEFAULT ends up with the same field values as
     * NONE.
     */
    @NotNull
    public static final TypeQualifiers DEFAULT = new TypeQualifiers(null, null, false, false, 8);
    @Nullable
    public final NullabilityQualifier nullability;
    @Nullable
    public final MutabilityQualifier mutability;
    public final boolean isNotNull;
    public final boolean isTypeParameter;

    public TypeQualifiers(@Nullable NullabilityQualifier nullability, @Nullable MutabilityQualifier mutability,
            boolean isNotNull, boolean isTypeParameter) {
        this.nullability = nullability;
        this.mutability = mutability;
        this.isNotNull = isNotNull;
        this.isTypeParameter = isTypeParameter;
    }

    // Bit 8 of the mask means isTypeParameter takes its default value (false)
    public TypeQualifiers(NullabilityQualifier nullability, MutabilityQualifier mutability, boolean isNotNull,
            boolean isTypeParameter, int mask) {
        // For example, mask 8 with isTypeParameter true stores false, while mask 0 stores the true
        // that was passed in.
        boolean typeParameter = (mask & 8) != 0 ? false : isTypeParameter;
        this.nullability = nullability;
        this.mutability = mutability;
        this.isNotNull = isNotNull;
        this.isTypeParameter = typeParameter;
    }
}
