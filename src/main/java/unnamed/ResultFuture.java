package unnamed;

import java.util.concurrent.Future;

/** A future-style result. */
public interface ResultFuture<V> extends Future<V> {
}
