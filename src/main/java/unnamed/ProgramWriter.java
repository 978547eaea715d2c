package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import kotlin.coroutines.Continuation;

/** DAO behind BribevikDatabase.epgDao() (selector 20): recent_channels, the recently watched live channels. */
public class ProgramWriter implements RecentChannelStore {
    public final RoomDatabase database;
    public final EntityInsertAdapter<Object> helper;

    public ProgramWriter(RoomDatabase database) {
        this.database = database;
        this.helper = new EntityInsertAdapter<Object>() {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `recent_channels` (`playlistId`,`streamId`,`profileId`,`watchedAt`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement s, Object entity) {
                RecentChannelEntity e = (RecentChannelEntity) entity;
                s.bindLong(1, e.playlistId);
                s.bindLong(2, e.streamId);
                s.bindLong(3, e.profileId);
                s.bindLong(4, e.watchedAt);
            }
        };
    }

    public final Object insert(RecentChannelEntity entry, Continuation continuation) {
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.insert(helper, entry));
    }

    /** Keeps the 50 most recent channels of the playlist and profile. */
    public final Object trim(long playlistId, long profileId, Continuation continuation) {
        return DbTransactions.perform(continuation, database, false, true, new DatabaseQuery2((byte) 2, playlistId, profileId));
    }

    public final Object clear(long playlistId, long profileId, Continuation continuation) {
        return DbTransactions.perform(continuation, database, false, true, new DatabaseQuery2((byte) 3, playlistId, profileId));
    }

    public final Object remove(long playlistId, long profileId, long streamId, Continuation continuation) {
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.exec(
                "DELETE FROM recent_channels WHERE playlistId = ? AND profileId = ? AND streamId = ?", playlistId, profileId, streamId));
    }

    /** Of the given streams, those that have a watch-history row (user data the sync keeps across a rematch). */
    public final Object reminderStreamIds(long playlistId, java.util.List<Long> streamIds, Continuation continuation) {
        String sql = DaoStatements.inList("SELECT DISTINCT streamId FROM recent_channels WHERE playlistId = ? AND streamId IN (", streamIds.size(), ")");
        return DbTransactions.perform(continuation, database, true, false, DaoStatements.longs(sql, DaoStatements.values(streamIds, playlistId)));
    }

    /** reminderStreamIds under the name RadioStationSyncer calls. */
    public final Object referencedStreamIds(long playlistId, java.util.List<Long> streamIds, Continuation continuation) {
        return reminderStreamIds(playlistId, streamIds, continuation);
    }
}
