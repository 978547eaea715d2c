/*
 * Completes target with value's done result, but only while target still points at this runner.
 * The compare-and-set keeps a runner that was replaced meanwhile from overwriting the state, and
 * waiters are woken only when the swap succeeds.
 */
package unnamed;

public final class CompletionRunner implements Runnable {
    public final CompletionState target;
    public final PendingFuture value;

    public CompletionRunner(CompletionState target, PendingFuture value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        if (target.runner == this) {
            Object outcome = FutureSupport.getDoneValue(value);
            if (FutureSupport.helper.compareAndSet(target, this, outcome)) {
                FutureSupport.notifyWaiters(target);
            }
        }
    }
}
