/*
 * Continuation frame for PlayerViewModel.resetPlayback, holding a flag, two values and two offsets
 * across suspensions. Resuming saves the input, sets label's top bit and calls resetPlayback again
 * with this frame.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateContinuation extends ContinuationImpl {
    public boolean flag;
    public Object valueA;
    public PlaybackController valueB;
    public long offsetA;
    public long offsetB;
    public int label;
    public final PlayerViewModel viewModel;
    public Object input;

    public SuspendStateContinuation(PlayerViewModel viewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // Integer.MIN_VALUE sets only the top bit, leaving the lower label bits as they were.
        label |= Integer.MIN_VALUE;
        List list = PlayerViewModel.PLAYBACK_SPEEDS;
        return viewModel.resetPlayback(0L, false, this);
    }
}
