/*
 * Continuation that, when resumed, stores the result, sets the top bit of label and re-enters
 * owner.invoke with itself as the continuation.
 */
package unnamed;

public final class SuspendingContinuation4 extends SuspendContinuationBase {

    public Object result;
    public int label;
    public final SwitchableContinuation owner;

    public SuspendingContinuation4(SwitchableContinuation owner, ResumableContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
