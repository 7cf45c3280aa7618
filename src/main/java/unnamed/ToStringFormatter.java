/*
 * Appends name=value pairs in call order with a comma and space before all but the first; toString
 * adds the brace to a copy, so it can be called repeatedly, e.g. add("a",1).add("b",null) gives
 * Name{a=1, b=null}.
 */
package unnamed;

/** Builds {@code toString()} text: {@code ClassName{name=value, ...}}. */
public class ToStringFormatter {
    private final StringBuilder text;
    private String separator = "";

    public ToStringFormatter(String className, Object unused) {
        text = new StringBuilder(className).append('{');
    }

    public ToStringFormatter add(String name, Object value) {
        text.append(separator).append(name).append('=').append(value);
        separator = ", ";
        return this;
    }

    @Override
    public String toString() {
        return text + "}";
    }
}
