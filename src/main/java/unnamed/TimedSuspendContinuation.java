/*
 * Keeps the state of SearchIndexBackfiller.indexSeriesBatches across suspensions: a timestamp, an
 * iterator and the last result. On resume it marks labelBits and re-enters indexSeriesBatches with
 * zero and null arguments and itself.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedSuspendContinuation extends ContinuationImpl {
    public long timestamp;
    public Iterator iterator;
    public Object lastValue;
    public int labelBits;
    public final SearchIndexBackfiller owner;

    public TimedSuspendContinuation(SearchIndexBackfiller indexBackfiller, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        owner = indexBackfiller;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        lastValue = object;
        labelBits |= Integer.MIN_VALUE;
        return owner.indexSeriesBatches(0L, null, this);
    }
}
