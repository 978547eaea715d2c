/*
 * Continuation for ms6.b: t stores the resumed result, sets label's sign bit and re-enters ms6.b
 * with null, 0L and this.
 */
package unnamed;

public final class ScrollContinuation extends l41 {
    public ys6 velocityRef;
    public ScrollNode scrollNode;
    public Object result;
    public int label;

    public ScrollContinuation(l41 completion) {
        super(completion);
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ms6.b(null, 0L, this);
    }
}
