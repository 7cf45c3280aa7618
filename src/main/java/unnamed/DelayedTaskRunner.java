/*
 * Runnable that schedules its DelayedTask with 500 and wrapped log text, then marks the task
 * started.
 */
package unnamed;

import java.util.Objects;

public final class DelayedTaskRunner implements Runnable {
    public final DelayedTask target;

    public DelayedTaskRunner(DelayedTask delayedTask) {
        this.target = delayedTask;
    }

    @Override
    public final void run() {
        DelayedTask delayedTask = this.target;
        Objects.requireNonNull(delayedTask);
        delayedTask.schedule(500, LogText.wrap(""));
        // This runs only after schedule returns, so started stays false if schedule throws.
        delayedTask.started = true;
    }
}
