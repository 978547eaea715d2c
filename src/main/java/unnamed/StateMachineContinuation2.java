/*
 * Continuation for wp.b: on resume it records the result, sets the label's sign bit and calls b
 * again with itself as the continuation.
 */
package unnamed;

public final class StateMachineContinuation2 extends l41 {
    public Object result;
    public int label;
    public final wp owner;

    public StateMachineContinuation2(wp owner, k41 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
