/*
 * Resume state for FlowCollectorWrapper2.collect: invokeSuspend stores the result, sets the sign
 * bit of label to mark a resumption and re-enters collect with this continuation.
 */
package unnamed;

public final class SuspendContinuation8 extends Continuation2 {
    public Object result;
    public int label;
    public final FlowCollectorWrapper2 this$0;

    public SuspendContinuation8(FlowCollectorWrapper2 collector, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.this$0.collect(null, this);
    }
}
