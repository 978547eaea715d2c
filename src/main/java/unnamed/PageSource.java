/*
 * Abstract base that answers EpgStatusTracker's calls by delegating to its own abstract queries.
 * find, get and updateThemeOffset all call loadPage with the same id and key, and upsert calls
 * save. The abstract find takes its continuation before the key, so it is an overload separate
 * from the tracker's find.
 */
package unnamed;

public abstract class PageSource implements EpgStatusTracker {
    public abstract Object loadPage(long id, String key, kotlin.coroutines.Continuation<? super SyncStateEntity> continuation);
    public abstract kotlinx.coroutines.flow.Flow findPageInfo(long id, String key);
    public abstract Object fetchPages(SyncStateEntity entity, kotlin.coroutines.Continuation continuation);
    // The names SyncStateStore implements (Room's find/observe/save).
    public abstract Object find(long id, kotlin.coroutines.Continuation continuation, String key);
    public abstract kotlinx.coroutines.flow.Flow observe(long id, String key);
    public abstract Object save(SyncStateEntity entity, kotlin.coroutines.Continuation continuation);

    // EpgStatusTracker's names (the syncers' view) for the same queries.
    @Override
    public Object find(long id, String key, kotlin.coroutines.Continuation<? super SyncStateEntity> continuation) {
        return loadPage(id, key, continuation);
    }

    @Override
    public Object get(long id, String key, kotlin.coroutines.Continuation<? super SyncStateEntity> continuation) {
        return loadPage(id, key, continuation);
    }

    @Override
    public Object upsert(SyncStateEntity entity, kotlin.coroutines.Continuation continuation) {
        return save(entity, continuation);
    }

    /**
     * Only loads the row for id and key, just like find and get; it writes nothing.
     */
    @Override
    public Object updateThemeOffset(long id, String key, kotlin.coroutines.Continuation continuation) {
        return loadPage(id, key, continuation);
    }
}
