package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskExecutorPool {
    /** Runs the work at once on the calling thread. */
    public static final Executor DIRECT_EXECUTOR = Runnable::run;

    /** Runs the work on background (daemon) threads. */
    public static final Executor DEFAULT_EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "task-pool");
        thread.setDaemon(true);
        return thread;
    });
}
