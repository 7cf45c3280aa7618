package unnamed;

import java.util.ListIterator;

/** A list iterator that cannot change its list. */
public abstract class ReadOnlyListIterator<T> extends ReadOnlyIterator<T> implements ListIterator<T> {
    @Override
    public final void set(T t) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(T t) {
        throw new UnsupportedOperationException();
    }
}
