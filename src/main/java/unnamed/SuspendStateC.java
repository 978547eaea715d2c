/*
 * Continuation frame for SeriesRepository.fetchSeries. On resume it stores the result, sets the
 * sign bit of resultFlags and calls fetchSeries again with this frame, so that call can tell it is
 * resuming.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateC extends ContinuationImpl
{
    public long savedLong;
    public Object result;
    public int resultFlags;
    public final SeriesRepository owner;
    
    public SuspendStateC(final SeriesRepository owner, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.fetchSeries(0L, this);
    }
}
