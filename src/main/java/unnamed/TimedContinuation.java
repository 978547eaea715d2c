/*
 * Keeps the suspended state of PlaylistSyncScheduler.hasVod. On resume it stores the result, sets
 * label's high bit and calls hasVod again with itself and 0.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PlaylistSyncScheduler this$0;

    public TimedContinuation(PlaylistSyncScheduler playlistSyncScheduler, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playlistSyncScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.hasVod(0L, this);
    }
}
