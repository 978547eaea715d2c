/*
 * Continuation that records a resumed result and re-enters ResumableStep.invokeSuspend, passing
 * itself as the state.
 */
package unnamed;

public final class SuspendingInvoker extends l41 {
    public final ResumableStep owner;
    public Object result;
    public int label;

    public SuspendingInvoker(ResumableStep owner, k41 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        // Only the sign bit is set; label's lower bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(null, this);
    }
}
