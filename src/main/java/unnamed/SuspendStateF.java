/*
 * Continuation frame for ChannelRepository.resolveChannel. On resume it stores the result, sets
 * the sign bit of resultFlags and calls resolveChannel again with this frame, so that call can
 * tell it is resuming. Its saved fields are not touched here.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateF extends ContinuationImpl
{
    public boolean savedBoolean;
    public int savedInt;
    public long savedLong;
    public long savedLong2;
    public Object result;
    public int resultFlags;
    public String savedString;
    public final ChannelRepository owner;
    
    public SuspendStateF(final ChannelRepository owner, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.resolveChannel(0L, 0, null, this);
    }
}
