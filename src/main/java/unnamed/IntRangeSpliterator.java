/*
 * Turns a spliterator of int indexes into a spliterator of elements by applying the function to
 * each index as it is reached. Size and splitting come from the index spliterator. Every split
 * keeps the same function, characteristics and comparator.
 */
package unnamed;

import java.util.Comparator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;

/** The elements of an index range, each index turned into its element by a function. */
public class IntRangeSpliterator<T> implements Spliterator<T> {
    private final Spliterator.OfInt indexes;
    private final IntFunction<T> function;
    private final int characteristics;
    private final Comparator<? super T> comparator;

    public IntRangeSpliterator(Spliterator.OfInt indexes, IntFunction<T> function, int characteristics,
                               Comparator<? super T> comparator) {
        this.indexes = indexes;
        this.function = function;
        // ORDERED, SIZED and SUBSIZED are always added to the caller's flags, but SORTED holds
        // only if the caller passed it.
        this.characteristics = characteristics | ORDERED | SIZED | SUBSIZED;
        this.comparator = comparator;
    }

    @Override
    public boolean tryAdvance(Consumer<? super T> action) {
        // The explicit int parameter makes this an IntConsumer, so indexes are not boxed; index 3
        // reaches the action as function.apply(3).
        return indexes.tryAdvance((int i) -> action.accept(function.apply(i)));
    }

    @Override
    public Spliterator<T> trySplit() {
        Spliterator.OfInt split = indexes.trySplit();
        return split == null ? null : new IntRangeSpliterator<>(split, function, characteristics, comparator);
    }

    @Override
    public long estimateSize() {
        return indexes.estimateSize();
    }

    @Override
    public int characteristics() {
        return characteristics;
    }

    @Override
    public Comparator<? super T> getComparator() {
        // A spliterator without SORTED throws IllegalStateException here, as the Spliterator
        // contract requires.
        if (hasCharacteristics(SORTED)) {
            return comparator;
        }
        throw new IllegalStateException();
    }
}
