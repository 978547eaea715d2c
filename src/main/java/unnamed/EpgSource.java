/*
 * Declares the playlist DAO's abstract queries, which take a ContinuationImpl, and adapts them to
 * the names and Continuation types callers use. listEntries and loadProviders both run getAll, and
 * the Continuation-typed insert forwards to the abstract one. The BackfillDao methods map
 * findSource and getEntry to getById, and markSynced to update.
 */
package unnamed;

import androidx.room.RoomDatabase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The playlists DAO (BribevikDatabase.playlistDao()); DbTransactionRunner implements it. */
public abstract class EpgSource implements BackfillDao {
    public abstract RoomDatabase getDatabase();

    public abstract Object getById(long id, ContinuationImpl continuation);

    public abstract Object getAll(ContinuationImpl continuation);

    /** getAll under the name PlaylistCache calls (Kotlin sees it as suspend: all playlists by createdAt). */
    public final Object listEntries(kotlin.coroutines.Continuation<? super java.util.List<PlaylistEntity>> continuation) {
        // The cast assumes the caller's continuation is a ContinuationImpl; any other Continuation
        // throws ClassCastException here.
        return getAll((ContinuationImpl) continuation);
    }

    /** getAll under the name SearchIndexBackfiller calls. */
    public final Object loadProviders(kotlin.coroutines.Continuation<? super java.util.List<PlaylistEntity>> continuation) {
        return getAll((ContinuationImpl) continuation);
    }

    public abstract Object insert(PlaylistEntity playlist, ContinuationImpl continuation);

    /** insert as the Kotlin callers call it (suspend, PlaylistCache and the import coroutines): the new row id. */
    public final Object insert(PlaylistEntity playlist, kotlin.coroutines.Continuation<? super Long> continuation) {
        // The cast makes overload resolution pick the abstract insert; without it this method
        // would call itself.
        return insert(playlist, (ContinuationImpl) continuation);
    }

    /**
     * markSynced passes the playlist id as secondaryKey and the sync time as primaryKey.
     */
    public abstract Object update(long secondaryKey, long primaryKey, ContinuationImpl continuation);

    // BackfillDao: the syncers' names (the continuation of a suspend call is a ContinuationImpl).
    @Override
    public Object findSource(long playlistId, kotlin.coroutines.Continuation continuation) {
        return getById(playlistId, (ContinuationImpl) continuation);
    }

    @Override
    public Object markSynced(long playlistId, long syncedAt, kotlin.coroutines.Continuation continuation) {
        return update(playlistId, syncedAt, (ContinuationImpl) continuation);
    }

    @Override
    public Object getEntry(long playlistId, kotlin.coroutines.Continuation continuation) {
        return getById(playlistId, (ContinuationImpl) continuation);
    }
}
