/*
 * Holds resume state for a suspended StreamHandler.handle call. When resumed, it stores the
 * result, sets the sign bit of flags and calls handle again, passing itself.
 */
package unnamed;

public final class ContinuationState3 extends ContinuationStep {
    public final StreamHandler this$0;

    public Object result;

    public int flags;

    public ContinuationState3(StreamHandler handler, Continuable continuable) {
        super(continuable);
        this.this$0 = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.this$0.handle(null, this);
    }
}
