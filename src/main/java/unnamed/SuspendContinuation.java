/*
 * Resume frame for ResumableStep: it stores the resumed result, sets label's sign bit and
 * re-enters owner.invokeSuspend with null and itself.
 */
package unnamed;

public final class SuspendContinuation extends l41 {
    public int label;
    public final ResumableStep owner;
    public Object result;

    public SuspendContinuation(ResumableStep owner, k41 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(null, this);
    }
}
