/*
 * Saved frame for a suspended FlowController.collect call, keeping state, result and label across
 * the suspension.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation2 extends ContinuationImpl {
    public FlowState state;
    public Object result;
    public int label;
    public final FlowController this$0;


    public FlowContinuation2(FlowController sharedFlowImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = sharedFlowImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark a resumption, then re-enters collect with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
