/*
 * Wraps an already known value in a Future that is done from the start. Both get methods return at
 * once, the timeout is ignored, and cancel always fails.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/** Results that are already there when made. */
public class ImmediateResults {

    public static class Success<V> implements ResultFuture<V> {
        /**
         * One shared success that holds null, for results that have no value.
         */
        public static final Success<Object> NULL = new Success<>(null);

        private final V value;

        public Success(V value) {
            this.value = value;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public V get() {
            return value;
        }

        @Override
        public V get(long timeout, TimeUnit unit) {
            return value;
        }
    }
}
