/*
 * Continuation used by SeriesRepository.buildEpisodeItems, with fields for the values saved across
 * a suspension. On resume it stores the result and sets the sign bit of state. It then re-enters
 * buildEpisodeItems with 0L, null, 0 and this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class c27 extends ContinuationImpl {
    public byte label;
    public final SeriesRepository owner;
    public long savedLong;
    public SeasonList savedFirst;
    public CachedItem savedSecond;
    public Object result;
    public int state;

    public c27(SeriesRepository seriesRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = seriesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.buildEpisodeItems(0L, null, 0, this);
    }
}
