/*
 * Continuation object for ChannelCache.fetch: its fields keep the suspended call's offset, range
 * and texts, and invokeSuspend calls fetch again with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public final ChannelCache cache;
    public long offset;
    public String primaryText;
    public long rangeEnd;
    public long rangeStart;
    public String secondaryText;

    public FetchContinuation2(ChannelCache channelCache, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.cache = channelCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Storing the result and setting the sign bit of label mark this call as a resumption, so
        // fetch continues from its saved label instead of starting again.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.cache.fetch(0L, 0L, 0L, null, null, this);
    }
}
