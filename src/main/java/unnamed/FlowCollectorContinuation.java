/*
 * Keeps the suspended state of PlaylistCache.findM3uEntryId between resumptions: a pending key, a
 * collector, an iterator and the last result. On resume it stores the result, sets the top bit of
 * labelBits and calls findM3uEntryId again, passing itself as the continuation.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectorContinuation extends ContinuationImpl {
    public String pendingKey;

    public PlaylistEntity collector;

    public final PlaylistCache playlistCache;

    public Iterator iterator;
    public Object lastValue;
    public int labelBits;

    public FlowCollectorContinuation(PlaylistCache playlistCache, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.playlistCache = playlistCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastValue = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.playlistCache.findM3uEntryId(null, this);
    }
}
