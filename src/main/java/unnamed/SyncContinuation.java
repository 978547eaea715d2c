/*
 * Continuation that resumes PlaylistSyncWorker.doWork. It stores the resumed result in input, sets
 * the sign bit of flags and calls doWork with itself; savedLong keeps a long across the
 * suspension.
 */
package unnamed;

import tv.bribevik.core.data.sync.PlaylistSyncWorker;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public long savedLong;
    public Object input;
    public int flags;
    public final PlaylistSyncWorker worker;

    public SyncContinuation(PlaylistSyncWorker worker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.flags |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}
