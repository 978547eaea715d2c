/*
 * t records the incoming result, sets label's sign bit without clearing its lower bits, then
 * re-enters owner.invokeSuspend with null and this continuation.
 */
package unnamed;

public final class SuspendingContinuation extends l41 {
    public Object result;
    public int label;
    public final SuspendTask owner;

    public SuspendingContinuation(SuspendTask suspendTask, k41 k41Var) {
        super(k41Var);
        this.owner = suspendTask;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(null, this);
    }
}
