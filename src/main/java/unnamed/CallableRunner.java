/*
 * Adapts a Callable to a Runnable and reports its outcome to a CompletableTask as a result, a
 * cancellation or an exception.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

/** Runs a callable and completes the task with its outcome. */
public class CallableRunner<TResult> implements Runnable {
    private final CompletableTask<TResult> task;
    private final Callable<TResult> callable;

    public CallableRunner(CompletableTask<TResult> task, Callable<TResult> callable) {
        this.task = task;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            task.setResult(callable.call());
        } catch (CancellationException e) {
            // CancellationException is a RuntimeException, so this clause must stay before the
            // Exception one for the task to end canceled rather than failed.
            task.setCanceled();
        } catch (Exception e) {
            task.setException(e);
        } catch (Throwable t) {
            // Errors and other throwables are wrapped because setException accepts only an
            // Exception.
            task.setException(new RuntimeException(t));
        }
    }
}
