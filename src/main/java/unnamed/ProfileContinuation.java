/*
 * Keeps the suspended state of VodPlaybackLoader.loadRequest: a saved catalog entry, a Long and an
 * entry state. On resume it stores the result, sets label's high bit and calls loadRequest again
 * with itself and a null request.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileContinuation extends ContinuationImpl {
    public CatalogEntry L$0;
    public Long L$1;
    public EntryState L$2;
    public Object result;
    public int label;
    public final VodPlaybackLoader this$0;

    public ProfileContinuation(VodPlaybackLoader profileDirectoryShim, Continuation continuation) {
        super(continuation);
        this.this$0 = profileDirectoryShim;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.loadRequest(null, this);
    }
}
