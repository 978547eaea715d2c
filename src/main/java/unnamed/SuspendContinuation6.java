/*
 * Continuation frame for SuspendStep.run. On resumption it saves the result, sets label's sign bit
 * and calls run again with a null first argument and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation6 extends ContinuationImpl {
    public final SuspendStep this$0;
    public int label;
    public Object result;

    public SuspendContinuation6(SuspendStep suspendStep, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, this);
    }
}
