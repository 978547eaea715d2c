/*
 * Suspension frame for FlowSource.process that also carries the L$0 and L$1 fields; invokeSuspend
 * saves the resumed value, flags label and calls process again with null arguments and this frame.
 */
package unnamed;

public final class FlowContinuation extends ContinuationFrame {
    public SpilledState L$0;
    public SpilledValue L$1;
    public Object result;
    public int label;
    public final FlowSource this$0;

    public FlowContinuation(FlowSource flowSource, ContinuationFrame completion) {
        super(completion);
        this.this$0 = flowSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.this$0.process(null, null, this);
    }
}
