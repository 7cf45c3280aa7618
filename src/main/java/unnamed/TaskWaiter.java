package unnamed;

import java.util.concurrent.CountDownLatch;

/** Opens its latch when the task it listens to completes in any way. */
public class TaskWaiter implements PendingTask.SuccessListener<Object>, PendingTask.FailureListener,
        PendingTask.CanceledListener {
    public final CountDownLatch latch = new CountDownLatch(1);

    public TaskWaiter(Object unused) {
    }

    @Override
    public void onSuccess(Object result) {
        latch.countDown();
    }

    @Override
    public void onFailure(Exception e) {
        latch.countDown();
    }

    @Override
    public void onCanceled() {
        latch.countDown();
    }
}
