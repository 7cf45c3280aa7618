/*
 * Checks that EnhancementResult behaves as a value: its equality, hash code and toString all
 * follow its two fields. Also checks that the shared TypeQualifiers constants have no nullability
 * or mutability and no flags set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class EnhancementValuesTest {

    @Test
    public void enhancementResultIsAValueAndQualifiersDefaultToNone() {
        // Equal results share this one instance, because the check below expects a separately
        // created empty AnnotationSet to make results differ.
        AnnotationSet none = new AnnotationSet() { };
        EnhancementResult<String> a = new EnhancementResult<>("String", none);
        EnhancementResult<String> b = new EnhancementResult<>("String", none);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new EnhancementResult<>("String", new AnnotationSet() { }));
        // A null annotation set on only one side must make results unequal, yet two results with
        // null in both fields must compare equal.
        assertNotEquals(a, new EnhancementResult<>("String", null));
        assertNotEquals(a, new EnhancementResult<>("Int", none));
        assertEquals(new EnhancementResult<>(null, null), new EnhancementResult<>(null, null));
        assertEquals("EnhancementResult(result=String, enhancementAnnotations=null)",
                new EnhancementResult<>("String", null).toString());

        TypeQualifiers defaults = TypeQualifiers.DEFAULT;
        assertNull(defaults.nullability);
        assertNull(defaults.mutability);
        assertFalse(defaults.isNotNull);
        assertFalse(defaults.isTypeParameter);
        // Even with true as the fourth constructor argument, isTypeParameter is expected to stay
        // false.
        assertFalse(new TypeQualifiers(null, null, false, true, 8).isTypeParameter);
        assertNull(TypeQualifiers.NONE.nullability);
    }
}
