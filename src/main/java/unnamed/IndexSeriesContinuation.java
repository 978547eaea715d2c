/*
 * Holds resume state for SearchIndexBackfiller.indexSeriesItems; invokeSuspend records the resume
 * result and calls back into that method with this object.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class IndexSeriesContinuation extends Continuation2 {
    public long offset;
    public List items;
    public Iterator iterator;
    public Object result;
    public int label;
    public final SearchIndexBackfiller this$0;

    public IndexSeriesContinuation(SearchIndexBackfiller indexer, Continuation2 continuation) {
        super(continuation);
        this.this$0 = indexer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the next call as a resumption rather than a first
        // entry.
        this.label |= 0x80000000;
        return this.this$0.indexSeriesItems(0L, null, this);
    }
}
