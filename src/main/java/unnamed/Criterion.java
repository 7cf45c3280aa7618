package unnamed;

/** A yes/no test on a value. */
public interface Criterion<T> {
    boolean apply(T input);
}
