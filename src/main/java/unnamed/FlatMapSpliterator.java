/*
 * Flattens a spliterator of F into one of T by mapping each F to a spliterator and draining it
 * before taking the next F. estimatedSize is a running guess that tryAdvance lowers, estimateSize
 * raises to at least the current prefix's remainder, and trySplit halves. Characteristics are as
 * given, except that SIZED is dropped once a split happens.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Expands each element of {@code from} into the elements of the spliterator the function gives for it;
 * {@code prefix} holds those of the element being expanded.
 */
public class FlatMapSpliterator<F, T> implements Spliterator<T> {
    private Spliterator<T> prefix;
    private final Spliterator<F> from;
    private int characteristics;
    private long estimatedSize;
    private final Function<? super F, Spliterator<T>> function;

    public FlatMapSpliterator(Spliterator<T> prefix, Spliterator<F> from, int characteristics, long estimatedSize,
                              Function<? super F, Spliterator<T>> function) {
        this.prefix = prefix;
        this.from = from;
        this.characteristics = characteristics;
        this.estimatedSize = estimatedSize;
        this.function = function;
    }

    @Override
    public boolean tryAdvance(Consumer<? super T> action) {
        while (true) {
            // Long.MAX_VALUE means unknown size and is left untouched.
            if (prefix != null && prefix.tryAdvance(action)) {
                if (estimatedSize != Long.MAX_VALUE) {
                    estimatedSize--;
                }
                return true;
            }
            prefix = null;
            // A null or empty mapped spliterator just loops on to the next source element. False
            // is returned only when the source runs out.
            if (!from.tryAdvance(f -> prefix = function.apply(f))) {
                return false;
            }
        }
    }

    @Override
    public Spliterator<T> trySplit() {
        Spliterator<F> split = from.trySplit();
        // When the source cannot split, only the current prefix is handed off. This one keeps the
        // rest of the source, and a null prefix means no split.
        if (split == null) {
            Spliterator<T> rest = prefix;
            prefix = null;
            return rest;
        }
        // the halves share the estimate and no longer know their exact sizes
        characteristics &= ~SIZED;
        // For example, with an estimate of 11, the new half gets 5 and this one keeps 6.
        long half = estimateSize();
        if (half != Long.MAX_VALUE) {
            half /= 2;
            estimatedSize -= half;
        }
        // The split-off part takes the current prefix and the leading part of the source, which
        // both come before this one's remaining elements, so encounter order is kept.
        Spliterator<T> result = new FlatMapSpliterator<>(prefix, split, characteristics, half, function);
        prefix = null;
        return result;
    }

    @Override
    public long estimateSize() {
        if (prefix != null) {
            // The estimate is never below what the current prefix still holds.
            estimatedSize = Math.max(estimatedSize, prefix.estimateSize());
        }
        // Decrements past zero are clamped, so it never reports a negative size.
        return Math.max(estimatedSize, 0);
    }

    @Override
    public int characteristics() {
        return characteristics;
    }
}
