/*
 * Runs suspend queries on the vod_favorites table through DbTransactions.perform. As with any
 * Kotlin suspend function called from Java, each returns either the result or the coroutine's
 * suspended marker.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;

/** DAO behind BribevikDatabase.favoritesDao() (selector 4): vod_favorites (movies and series). */
public class FavoritesDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter<Object> helper;

    public FavoritesDao(RoomDatabase database) {
        this.database = database;
        // The insert adapter is created once per DAO and reused by every insert.
        this.helper = InsertAdapters.vodFavorites();
    }

    public final Object isFavorite(long playlistId, long profileId, String kind, long itemId, Continuation<? super Boolean> continuation) {
        // Reads pass true, false to perform, and writes pass false, true. The EXISTS query yields
        // 1 or 0, so the answer is a plain yes or no even if duplicate rows match.
        return DbTransactions.perform(continuation, database, true, false, DaoStatements.exists(
                "SELECT EXISTS(SELECT 1 FROM vod_favorites WHERE playlistId = ? AND profileId = ? AND kind = ? AND itemId = ?)", playlistId, profileId, kind, itemId));
    }

    public final Object remove(long playlistId, long profileId, String kind, long itemId, Continuation<? super kotlin.Unit> continuation) {
        // All four columns must match, so rows of another profile or playlist stay. No match
        // deletes nothing.
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.exec(
                "DELETE FROM vod_favorites WHERE playlistId = ? AND profileId = ? AND kind = ? AND itemId = ?", playlistId, profileId, kind, itemId));
    }

    /** The sortOrder after the last favourite (0 for none). */
    public final Object nextPosition(long playlistId, long profileId, Continuation<? super Integer> continuation) {
        return DbTransactions.perform(continuation, database, true, false, new DatabaseQuery2((byte) 12, playlistId, profileId));
    }

    public final Object insert(FavoriteEntity favorite, Continuation<? super kotlin.Unit> continuation) {
        // A row that already exists is handled as the adapter from InsertAdapters.vodFavorites
        // decides.
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.insert(helper, favorite));
    }
}
