/*
 * Continuation frame for FlowProducer.collect. On resumption it stores the result, marks label and
 * calls collect again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeCallbackContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowProducer channelFlow;

    public ResumeCallbackContinuation(FlowProducer flow, Continuation completion) {
        super(completion);
        channelFlow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label marks this frame as being resumed rather than called fresh.
        label |= 0x80000000;
        return channelFlow.collect(null, this);
    }
}
