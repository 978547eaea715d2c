package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import kotlin.coroutines.Continuation;

/** DAO behind BribevikDatabase.alertDao() (selector 8): vod_recents, the continue-watching rows. */
public class AlertDao {
    /** Rows kept per playlist, profile and kind by trim (as recent_channels keeps 50). */
    public static final int KEEP = 50;

    public final RoomDatabase database;
    public final EntityInsertAdapter<Object> helper;

    public AlertDao(RoomDatabase database) {
        this.database = database;
        this.helper = new EntityInsertAdapter<Object>() {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `vod_recents` (`playlistId`,`profileId`,`kind`,`itemId`,`episodeId`,`watchedAt`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement s, Object entity) {
                ContinueWatchingEntry e = (ContinueWatchingEntry) entity;
                s.bindLong(1, e.playlistId);
                s.bindLong(2, e.profileId);
                s.bindText(3, e.kind);
                s.bindLong(4, e.itemId);
                if (e.episodeId == null) s.bindNull(5); else s.bindLong(5, e.episodeId);
                s.bindLong(6, e.watchedAt);
            }
        };
    }

    public final Object upsert(ContinueWatchingEntry entry, Continuation continuation) {
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.insert(helper, entry));
    }

    public final Object remove(long playlistId, long profileId, String kind, long itemId, Continuation continuation) {
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.exec(
                "DELETE FROM vod_recents WHERE playlistId = ? AND profileId = ? AND kind = ? AND itemId = ?", playlistId, profileId, kind, itemId));
    }

    public final Object clearKind(long playlistId, long profileId, String kind, Continuation continuation) {
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.exec(
                "DELETE FROM vod_recents WHERE playlistId = ? AND profileId = ? AND kind = ?", playlistId, profileId, kind));
    }

    /** Keeps the KEEP most recent rows of the kind and deletes the older ones. */
    public final Object trim(long playlistId, long profileId, String kind, Continuation continuation) {
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.exec(
                "DELETE FROM vod_recents WHERE playlistId = ? AND profileId = ? AND kind = ? AND itemId NOT IN (SELECT itemId FROM vod_recents WHERE playlistId = ? AND profileId = ? AND kind = ? ORDER BY watchedAt DESC LIMIT ?)",
                playlistId, profileId, kind, playlistId, profileId, kind, KEEP));
    }
}
