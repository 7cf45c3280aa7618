/*
 * Walks array elements offset through offset+length-1 with a cursor index counted from offset,
 * running 0 to length. next reads and then advances; previous steps back and then reads.
 */
package unnamed;

import java.util.NoSuchElementException;

/** A read-only list iterator over {@code length} elements of an array from {@code offset}. */
public class ArrayIteratorImpl<T> extends ReadOnlyListIterator<T> {
    /**
     * Has no next or previous element.
     */
    public static final ArrayIteratorImpl<Object> EMPTY = new ArrayIteratorImpl<>(new Object[0], 0, 0, 0);

    private final T[] array;
    private final int offset;
    private final int length;
    private int index;

    /**
     * index is the starting cursor relative to offset; no bound is checked.
     */
    public ArrayIteratorImpl(T[] array, int offset, int length, int index) {
        this.array = array;
        this.offset = offset;
        this.length = length;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < length;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Example: offset 2, length 3, index 0 reads array[2] and leaves index 1.
        return array[offset + index++];
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public T previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return array[offset + --index];
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }
}
