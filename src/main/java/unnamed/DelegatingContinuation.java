/*
 * Continuation used by SuspendOwner.process. On resume it stores the result and sets the sign bit
 * of state, then re-enters process with 0L and this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public final SuspendOwner owner;
    public long savedLong;
    public Object result;
    public int state;

    public DelegatingContinuation(SuspendOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the lower bits of state are kept as they were.
        this.state |= Integer.MIN_VALUE;
        return this.owner.process(0L, this);
    }
}
