/*
 * Saves the locals of XtreamApiClient.getVodStreams across a suspension: a query, a reference, a
 * response and a short. On resume it stores the result, sets label's high bit and calls
 * getVodStreams again with itself. The method then restores its state from this object, not from
 * the null and zero arguments.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemsContinuation extends ContinuationImpl {
    public StreamQuery L$0;
    public FileRef L$1;
    public StreamResponse L$2;
    public short S$0;
    public Object result;
    public int label;
    public final XtreamApiClient this$0;

    public ItemsContinuation(XtreamApiClient xtreamApiClient, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = xtreamApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.getVodStreams(null, null, null, null, 0, null, this);
    }
}
