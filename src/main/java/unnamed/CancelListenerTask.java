/*
 * Task that, once it finishes, hands itself back to its owner through finish so the owner can act
 * on its completion.
 */
package unnamed;

public final class CancelListenerTask extends Task {
    public final TaskOwner owner;

    public CancelListenerTask(TaskOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onFinished() {
        owner.finish(this);
    }
}
