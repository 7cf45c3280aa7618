package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the app's background work; delayed work waits on the main looper, then runs in the background.
 */
public final class TaskScheduler {
    public final Executor executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "TaskScheduler");
        thread.setDaemon(true);
        return thread;
    });

    public static final class Holder {
        public static final TaskScheduler INSTANCE = new TaskScheduler();
    }

    public static void post(Runnable runnable) {
        Holder.INSTANCE.executor.execute(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> post(runnable), delayMillis);
    }
}
