/*
 * Carries suspension state for ChannelRepository.logPlayback. Resuming stores the result in value,
 * flags state with its sign bit, and calls logPlayback again with zero for both longs and this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStateThree extends ContinuationImpl {
    public long first;
    public long second;
    public final ChannelRepository owner;
    public Object value;
    public int state;

    public ContinuationStateThree(ChannelRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.state |= Integer.MIN_VALUE;
        return owner.logPlayback(0L, 0L, this);
    }
}
