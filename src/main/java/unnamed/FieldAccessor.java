package unnamed;

import java.lang.reflect.Field;

/** Writes one field of a class, a final or private one too (as when deserialising). */
public class FieldAccessor<T> {
    private final Field field;

    public FieldAccessor(Field field, Object unused) {
        this.field = field;
        field.setAccessible(true);
    }

    public void set(T instance, Object value) {
        try {
            field.set(instance, value);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
