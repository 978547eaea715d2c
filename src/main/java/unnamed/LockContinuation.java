/*
 * Continuation passed to SuspendEngine.Q: t stores the resumed result, sets label's sign bit and
 * re-enters Q with this continuation.
 */
package unnamed;

public final class LockContinuation extends l41 {
    public final SuspendEngine engine;
    public ClassRef classRef;
    public Object result;
    public int label;

    public LockContinuation(SuspendEngine engine, l41 completion) {
        super(completion);
        this.engine = engine;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendEngine.Q(this.engine, null, this);
    }
}
