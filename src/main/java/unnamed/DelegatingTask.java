/*
 * A BaseTask that cancels its owner's worker when run; the handler and a false flag pass straight
 * to BaseTask.
 */
package unnamed;

public final class DelegatingTask extends BaseTask {
    public final TaskOwner owner;

    public DelegatingTask(TaskOwner owner, BackHandlerInfo handler) {
        super(handler, false);
        this.owner = owner;
    }

    @Override
    public final void onRun() {
        owner.worker.cancel();
    }
}
