/*
 * Continuation frame for PortalSyncManager.syncLive, whose mutable fields hold that call's state
 * between resumptions. invokeSuspend stores the result, sets label's sign bit and calls syncLive
 * again with 0L, false and this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamContinuation extends ContinuationImpl {
    public boolean done;
    public long position;
    public Object pending;
    public ChannelItem cursor;
    public int label;
    public final PortalSyncManager owner;
    public Object result;
    public long remaining;
    public long total;

    public StreamContinuation(PortalSyncManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.syncLive(0L, false, this);
    }
}
