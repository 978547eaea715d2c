/*
 * Continuation that holds the locals of ScrollAnimator.animate across suspensions; resuming stores
 * the result and calls animate again with itself.
 */
package unnamed;

public final class LayoutContinuation extends l41 {
    public ScrollNode state;
    public qe6 measure;
    public float scale;
    public Object result;
    public int label;
    public final ScrollAnimator owner;

    public LayoutContinuation(ScrollAnimator scrollAnimator, l41 continuation) {
        super(continuation);
        this.owner = scrollAnimator;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.animate(null, null, 0.0f, 0.0f, this);
    }
}
