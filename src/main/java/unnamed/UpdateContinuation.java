/*
 * Keeps the suspended state of PlayerViewModel.loadMedia, saving a playback source, two strings, a
 * stream result and a flag. On resume it stores the result, sets label's high bit and calls
 * loadMedia again with itself. The method then reads its state from this object instead of the
 * null and false arguments.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public PlaybackSource L$0;
    public String L$1;
    public StreamResult L$2;
    public String L$3;
    public boolean Z$0;
    public Object result;
    public int label;
    public final PlayerViewModel this$0;

    public UpdateContinuation(PlayerViewModel playerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        List list = PlayerViewModel.DEFAULT_LIST;
        return this.this$0.loadMedia(null, null, false, this);
    }
}
