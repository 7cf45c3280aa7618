/*
 * Holds a task's outcome and the listeners waiting for it. The producer calls setResult,
 * setException or setCanceled. Listeners added before then are queued, and those added after are
 * dispatched at once. Each listener is handed to its own executor, and there it checks which
 * outcome occurred, so only the matching success, failure or canceled listener does anything.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A pending task that its producer completes once. */
public class CompletableTask<TResult> implements PendingTask<TResult> {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    public void setResult(TResult result) {
        complete(result, null, false);
    }

    public void setException(Exception exception) {
        complete(null, exception, false);
    }

    public void setCanceled() {
        complete(null, null, true);
    }

    /**
     * The outcome fields are written under the lock, so the synchronized getters see a consistent
     * result, exception and canceled flag.
     */
    private void complete(TResult result, Exception exception, boolean canceled) {
        List<Runnable> toRun;
        synchronized (this) {
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
            complete = true;
            // The queue is copied and cleared under the lock, and the listeners run outside it.
            // This lets a listener call the synchronized getters or add listeners without holding
            // the monitor.
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
    }

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        // setResult(null) still counts as success, and the listener receives null.
        return complete && !canceled && exception == null;
    }

    @Override
    public synchronized boolean isCanceled() {
        return canceled;
    }

    @Override
    public synchronized TResult getResult() {
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public void addSuccessListener(Executor executor, SuccessListener<? super TResult> listener) {
        // The success check runs on the listener's executor after completion. A canceled or failed
        // task reaches neither the success listener nor, when canceled, the failure listener.
        whenComplete(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(getResult());
            }
        });
    }

    @Override
    public void addFailureListener(Executor executor, FailureListener listener) {
        whenComplete(executor, () -> {
            Exception e = getException();
            if (e != null) {
                listener.onFailure(e);
            }
        });
    }

    @Override
    public void addCanceledListener(Executor executor, CanceledListener listener) {
        whenComplete(executor, () -> {
            if (isCanceled()) {
                listener.onCanceled();
            }
        });
    }

    private void whenComplete(Executor executor, Runnable check) {
        // Queued and immediate listeners alike do no more than submit the check to their executor.
        Runnable listener = () -> executor.execute(check);
        synchronized (this) {
            // Checking and adding under one lock means a completion racing with registration
            // either finds the listener in the queue or lets the registrant see complete, so no
            // listener is lost.
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }
}
