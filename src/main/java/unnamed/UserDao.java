/*
 * Writes and reads channel_health rows through Room as suspending calls that take the caller's
 * Continuation. insert binds a ChannelHealthEntity into the adapter's statement, and get runs a
 * StreamDbOperation for one playlist and stream; both go through DbTransactions.perform.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import kotlin.coroutines.Continuation;

/** DAO behind BribevikDatabase.userDao() (selector 10): channel_health, the last check of each channel. */
public class UserDao {
    public final RoomDatabase database;
    /** The insert adapter (callers read it as dao). */
    public final EntityInsertAdapter<Object> dao;

    public UserDao(RoomDatabase database) {
        this.database = database;
        this.dao = new EntityInsertAdapter<Object>() {
            @Override
            protected String createQuery() {
                // OR REPLACE means a row that clashes with a unique or primary key replaces the
                // old one instead of raising a conflict error.
                return "INSERT OR REPLACE INTO `channel_health` (`playlistId`,`streamId`,`status`,`checkedAt`,`failCount`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement s, Object entity) {
                // The adapter is typed over Object, so any other entity type fails here with a
                // ClassCastException. Bind indices 1 to 5 follow the column list of the query.
                ChannelHealthEntity e = (ChannelHealthEntity) entity;
                s.bindLong(1, e.playlistId);
                s.bindLong(2, e.streamId);
                s.bindText(3, e.status);
                s.bindLong(4, e.checkedAt);
                s.bindLong(5, e.failCount);
            }
        };
    }

    /** The health row of one channel, or null. */
    public final Object get(long playlistId, long streamId, Continuation continuation) {
        return DbTransactions.perform(continuation, database, true, false, new StreamDbOperation((byte) 4, playlistId, streamId));
    }

    public final Object insert(ChannelHealthEntity entity, Continuation continuation) {
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.insert(dao, entity));
    }
}
