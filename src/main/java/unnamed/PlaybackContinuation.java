/*
 * Keeps the suspended state of PlayerViewModel.applyPlaybackWindow, including a saved
 * PlaybackItem. On resume it stores the result, sets label's high bit and calls
 * applyPlaybackWindow again with itself. The method then takes its state from this object rather
 * than from the zero and false arguments.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaybackContinuation extends ContinuationImpl {
    public PlaybackItem L$0;
    public Object result;
    public int label;
    public final PlayerViewModel this$0;

    public PlaybackContinuation(PlayerViewModel playerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        List list = PlayerViewModel.DEFAULT_LIST;
        return this.this$0.applyPlaybackWindow(0L, 0L, false, this);
    }
}
