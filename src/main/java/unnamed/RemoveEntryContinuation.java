/*
 * Suspension state for PlaylistCache.removeEntry. invokeSuspend records the incoming result, sets
 * the top bit of label and calls removeEntry again with this object as its continuation.
 */
package unnamed;

public final class RemoveEntryContinuation extends Continuation2 {
    public long entryId;
    public Object result;
    public int label;
    public final PlaylistCache cache;

    public RemoveEntryContinuation(PlaylistCache cache, Continuation2 completion) {
        super(completion);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return cache.removeEntry(0L, 0, this);
    }
}
