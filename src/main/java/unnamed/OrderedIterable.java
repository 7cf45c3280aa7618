package unnamed;

import java.util.Comparator;

/** An iterable whose elements come in the order of its comparator. */
public interface OrderedIterable<T> extends Iterable<T> {
    Comparator<? super T> comparator();
}
