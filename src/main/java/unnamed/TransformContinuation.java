/*
 * Holds resume state for a suspended TransformStep.transform call. When resumed, it stores the
 * result, sets the sign bit of flags and calls transform again, passing itself.
 */
package unnamed;

public final class TransformContinuation extends ContinuationStep {
    public final TransformStep this$0;

    public Object result;

    public int flags;

    public TransformContinuation(TransformStep step, Continuable continuable) {
        super(continuable);
        this.this$0 = step;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.this$0.transform(null, this);
    }
}
