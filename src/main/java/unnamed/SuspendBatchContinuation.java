/*
 * Continuation frame for SearchIndexBackfiller.backfill; its fields hold the method's time, counts
 * and lists across suspensions. Resuming stores the value, marks label and calls backfill again
 * with this frame.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendBatchContinuation extends ContinuationImpl {
    public long time;
    public int countA;
    public int countB;
    public List listA;
    public ArrayList listB;
    public int label;
    public Object input;
    public final SearchIndexBackfiller backfiller;

    public SuspendBatchContinuation(SearchIndexBackfiller backfiller, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.backfiller = backfiller;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // Integer.MIN_VALUE sets only the top bit of label, which tells backfill that this frame
        // is being resumed.
        label |= Integer.MIN_VALUE;
        return backfiller.backfill(0L, this);
    }
}
