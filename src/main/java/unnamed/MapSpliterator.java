package unnamed;

import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Function;

/** The elements of another spliterator, each transformed by a function. */
public class MapSpliterator<F, T> implements Spliterator<T> {
    private final Spliterator<F> from;
    private final Function<? super F, ? extends T> function;

    public MapSpliterator(Spliterator<F> from, Function<? super F, ? extends T> function) {
        this.from = from;
        this.function = function;
    }

    @Override
    public boolean tryAdvance(Consumer<? super T> action) {
        return from.tryAdvance(f -> action.accept(function.apply(f)));
    }

    @Override
    public Spliterator<T> trySplit() {
        Spliterator<F> split = from.trySplit();
        return split == null ? null : new MapSpliterator<>(split, function);
    }

    @Override
    public long estimateSize() {
        return from.estimateSize();
    }

    @Override
    public int characteristics() {
        // a function may map distinct, non-null or sorted elements to any values
        return from.characteristics() & ~(DISTINCT | NONNULL | SORTED);
    }
}
