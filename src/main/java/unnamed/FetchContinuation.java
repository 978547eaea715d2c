/*
 * Holds the suspended state of SearchIndexBackfiller.indexSeriesTitles so that the call can
 * resume. The saved fields keep its locals across suspension points. On resumption the result goes
 * into value, the sign bit of label is set as Kotlin's resume marker, and the method is re-entered
 * with this object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    // State saved across suspension points of the backfill loop.
    public long savedLong;
    public int savedIndex;
    public int savedCount;
    public List savedList;
    public ArrayList savedBatch;
    public Object value;
    public int label;
    public final SearchIndexBackfiller backfiller;

    public FetchContinuation(SearchIndexBackfiller backfiller, ContinuationImpl continuation) {
        super(continuation);
        this.backfiller = backfiller;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        value = input;
        label |= Integer.MIN_VALUE;
        return backfiller.indexSeriesTitles(0L, this);
    }
}
