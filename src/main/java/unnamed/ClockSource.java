/*
 * Runs the favourites table's queries on the Room database, each wrapped in DbTransactions.perform
 * with the caller's continuation, so every method suspends and returns that call's result. Lookups
 * pass true then false to perform, and writes pass false then true. Rows are keyed by playlist,
 * profile and stream. Inserts go through the favourites insert adapter built once in the
 * constructor.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;

/** DAO behind BribevikDatabase.vodFavoritesDao() (selector 18): favorites of live channels. */
public class ClockSource implements LiveFavoriteStore {
    public final RoomDatabase database;
    public final EntityInsertAdapter<Object> helper;

    public ClockSource(RoomDatabase database) {
        this.database = database;
        this.helper = InsertAdapters.favorites();
    }

    public final Object isFavorite(long playlistId, long profileId, long streamId, Continuation<? super Boolean> continuation) {
        return DbTransactions.perform(continuation, database, true, false, DaoStatements.exists(
                "SELECT EXISTS(SELECT 1 FROM favorites WHERE playlistId = ? AND profileId = ? AND streamId = ?)", playlistId, profileId, streamId));
    }

    public final Object remove(long playlistId, long profileId, long streamId, Continuation continuation) {
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.exec(
                "DELETE FROM favorites WHERE playlistId = ? AND profileId = ? AND streamId = ?", playlistId, profileId, streamId));
    }

    /** The sortOrder after the last favourite (0 for none). */
    public final Object nextPosition(long playlistId, long profileId, Continuation<? super Integer> continuation) {
        return DbTransactions.perform(continuation, database, true, false, new StreamDbOperation((byte) 14, playlistId, profileId));
    }

    public final Object insert(FavoriteEntity favorite, Continuation continuation) {
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.insert(helper, favorite));
    }

    /** Of the given streams, those that have a favourite row (user data the sync keeps across a rematch). */
    public final Object scheduledStreamIds(long playlistId, java.util.List<Long> streamIds, kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        // inList adds one placeholder per stream id after the playlist placeholder, so the bound
        // values must be the playlist id and then the ids. DISTINCT collapses a stream that
        // several profiles favourited into one id. Example: ids [4, 9] bind the playlist id, 4 and
        // 9.
        String sql = DaoStatements.inList("SELECT DISTINCT streamId FROM favorites WHERE playlistId = ? AND streamId IN (", streamIds.size(), ")");
        return DbTransactions.perform(continuation, database, true, false, DaoStatements.longs(sql, DaoStatements.values(streamIds, playlistId)));
    }

    /** scheduledStreamIds under the name RadioStationSyncer calls. */
    public final Object referencedStreamIds(long playlistId, java.util.List<Long> streamIds, kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        // Runs the same query with the same result; both names share one implementation.
        return scheduledStreamIds(playlistId, streamIds, continuation);
    }
}
