/*
 * Wraps an iterator so that peek fetches the next element early and holds it until next returns
 * it. While an element is held, hasNext stays true.
 */
package unnamed;

import java.util.Iterator;

public class PeekIteratorImpl<T> implements PeekIterator<T> {
    private final Iterator<? extends T> iterator;
    /**
     * A flag, not a null check, marks that an element is held, so a null element can be peeked
     * too.
     */
    private boolean peeked;
    private T next;

    public PeekIteratorImpl(Iterator<? extends T> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return peeked || iterator.hasNext();
    }

    @Override
    public T next() {
        if (!peeked) {
            return iterator.next();
        }
        peeked = false;
        T result = next;
        // Clearing the field drops this object's reference to the element that was returned.
        next = null;
        return result;
    }

    @Override
    public T peek() {
        if (!peeked) {
            // Peeking when the iterator is exhausted throws from the wrapped iterator's next.
            next = iterator.next();
            peeked = true;
        }
        return next;
    }
}
