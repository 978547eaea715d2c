/*
 * Continuation frame for PlayerViewModel.buildTrackOptions. Its counters, scale, flag, key set and
 * lists keep the method's locals across suspension points. invokeSuspend records the resumed
 * value, sets the top bit of label and calls buildTrackOptions again with this frame.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendFlowContinuation extends ContinuationImpl {
    public int countA;
    public int countB;
    public int countC;
    public int countD;
    public float scale;
    public boolean flag;
    public Object value;
    public int label;
    public Set keys;
    public ArrayList itemsA;
    public ArrayList itemsB;
    public ArrayList itemsC;
    public ArrayList itemsD;
    public List listA;
    public List listB;
    public List listC;
    public List listD;
    public final PlayerViewModel viewModel;

    public SuspendFlowContinuation(PlayerViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.value = o;
        // 0x80000000 is Integer.MIN_VALUE, the resume marker that the other continuation frames
        // also set.
        this.label |= 0x80000000;
        List list = PlayerViewModel.PLAYBACK_SPEEDS;
        return this.viewModel.buildTrackOptions(null, this);
    }
}
