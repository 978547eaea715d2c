/*
 * Continuation frame for VodSyncManager.syncCategories that keeps that call's locals across
 * suspensions: two iterators, counters, two LongRef holders, the current plan, record, index,
 * names and item list.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendedSyncState extends ContinuationImpl {
    public Iterator innerIterator;
    public boolean isLast;
    public long count;
    public long total;
    public Object result;
    public int label;
    public String key;
    public CountPlan plan;
    public String name;
    public List items;
    public LongRef ref;
    public LongRef otherRef;
    public PlaylistRecord session;
    public HashIndex channelIndex;
    public Iterator iterator;
    public final VodSyncManager owner;

    public SuspendedSyncState(VodSyncManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before syncCategories is entered again with null, null,
        // false and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncCategories(null, null, false, this);
    }
}
