/*
 * Continuation used by ChannelRepository.refreshAccess. On resume it stores the result and sets
 * the sign bit of state, then re-enters refreshAccess with 0L and this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public final ChannelRepository owner;
    public long savedLong;
    public Object result;
    public int state;

    public StateContinuation(ChannelRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.refreshAccess(0L, this);
    }
}
