/*
 * Saved frame for a suspended resolveStreamUrl call on RadioStationRepository, keeping the two
 * ids, the url, the result and the label across suspension.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageLoadContinuation extends ContinuationImpl {
    public long firstId;
    public long secondId;
    public String url;
    public Object result;
    public int label;
    public final RadioStationRepository this$0;

    public PageLoadContinuation(RadioStationRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resumption in the sign bit of label, then calls back into resolveStreamUrl with
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveStreamUrl(0L, 0L, this);
    }
}
