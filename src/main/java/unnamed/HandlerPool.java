/*
 * Keeps a pool of looper-backed handlers, each of which tracks how many messages it has queued and
 * not yet finished.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/** A pool of looper threads; each worker counts the messages it has queued and not yet run. */
public class HandlerPool {
    /**
     * Empty until init() runs, and init() replaces it with started workers.
     */
    public Worker[] workers = new Worker[0];

    public void init() {
        // One worker per processor, at least two, e.g. 8 on an eight-core device and 2 on a single
        // core.
        Worker[] pool = new Worker[Math.max(2, Runtime.getRuntime().availableProcessors())];
        for (int i = 0; i < pool.length; i++) {
            HandlerThread thread = new HandlerThread("HandlerPool-" + i);
            thread.start();
            pool[i] = new Worker(thread.getLooper());
        }
        workers = pool;
    }

    public static class Worker extends Handler {
        public volatile int load;

        public Worker(Looper looper) {
            super(looper);
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            synchronized (this) {
                // Counted before queuing, so the looper cannot run the message and decrement
                // first. Synchronized because ++ on a volatile is not atomic.
                load++;
            }
            boolean queued = super.sendMessageAtTime(msg, uptimeMillis);
            if (!queued) {
                // When the queue refuses the message, as after its looper quits, the count is
                // taken back.
                done();
            }
            return queued;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } finally {
                done();
            }
        }

        private synchronized void done() {
            load--;
        }
    }
}
