package unnamed;

import java.util.concurrent.Executor;

/** The handle of work that completes later: with a result, with an exception, or canceled. */
public interface PendingTask<TResult> {
    boolean isComplete();

    boolean isSuccessful();

    boolean isCanceled();

    /** The result of a successful task. */
    TResult getResult();

    /** The exception of a failed task, else null. */
    Exception getException();

    /** Listeners run on the executor once the task completes that way (at once if it already has). */
    void addSuccessListener(Executor executor, SuccessListener<? super TResult> listener);

    void addFailureListener(Executor executor, FailureListener listener);

    void addCanceledListener(Executor executor, CanceledListener listener);

    interface SuccessListener<T> {
        void onSuccess(T result);
    }

    interface FailureListener {
        void onFailure(Exception e);
    }

    interface CanceledListener {
        void onCanceled();
    }
}
