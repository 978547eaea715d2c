/*
 * Saved frame for a suspended Preconditions.handle call, keeping the collector, source, handler,
 * done flag and result across suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendContinuation9 extends ContinuationImpl {
    public FlowCollector collector;
    public ValueSource source;
    public FlowHandler handler;
    public boolean done;
    public Object result;
    public int label;

    public SuspendContinuation9(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark a resumption, then re-enters Preconditions.handle
        // with this continuation.
        this.label |= Integer.MIN_VALUE;
        return Preconditions.handle(null, null, false, this);
    }
}
