/*
 * Continuation frame for PlaybackSyncViewModel.syncProgress. On resume it stores the result, sets
 * the sign bit of resultFlags and calls syncProgress again with this frame, so that call can tell
 * it is resuming.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateE extends ContinuationImpl
{
    public long savedLong;
    public Object result;
    public int resultFlags;
    public final PlaybackSyncViewModel owner;
    
    public SuspendStateE(final PlaybackSyncViewModel owner, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.syncProgress(0L, this);
    }
}
