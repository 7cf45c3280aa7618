package unnamed;

import java.util.Iterator;

/** An iterator that can show its next element without moving past it. */
public interface PeekIterator<T> extends Iterator<T> {
    T peek();
}
