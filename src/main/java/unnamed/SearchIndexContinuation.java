/*
 * Continuation handed to backfiller.indexMovieTitles, which fills its cursor, list, index, batch
 * and step fields. t records the result, sets label's sign bit and calls indexMovieTitles again
 * with 0L and this.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SearchIndexContinuation extends l41 {
    public final SearchIndexBackfiller backfiller;
    public long cursor;
    public List pageList;
    public int index;
    public ArrayList batch;
    public int step;
    public Object result;
    public int label;

    public SearchIndexContinuation(SearchIndexBackfiller backfiller, l41 completion) {
        super(completion);
        this.backfiller = backfiller;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return backfiller.indexMovieTitles(0L, this);
    }
}
