package unnamed;

import com.blankj.utilcode.util.ReflectUtils;

public final class TextBuilder {
    public static StringBuilder newBuilder(int code) {
        return new StringBuilder().append(code);
    }

    /** One level down: the field {@code name} of the reflected object. */
    public static ReflectUtils reflectField(String name, ReflectUtils reflect) {
        return reflect.field(name);
    }

    public static Object reflectValue(String name, ReflectUtils reflect) {
        return reflect.field(name).get();
    }
}
