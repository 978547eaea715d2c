package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * DAO behind BribevikDatabase.hiddenChannelDao() (selector 11): pending_rematch, the old-to-new
 * stream id matches a held sync stores for a later forced run.
 */
public class CacheCleaner implements PendingRematchStore {
    public final RoomDatabase database;
    public final EntityInsertAdapter<Object> helper;

    public CacheCleaner(RoomDatabase database) {
        this.database = database;
        this.helper = new EntityInsertAdapter<Object>() {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `pending_rematch` (`playlistId`,`oldStreamId`,`newStreamId`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement s, Object entity) {
                PendingRematchEntity e = (PendingRematchEntity) entity;
                s.bindLong(1, e.playlistId);
                s.bindLong(2, e.oldStreamId);
                s.bindLong(3, e.newStreamId);
            }
        };
    }

    public final Object insertAll(List<PendingRematchEntity> matches, Continuation<? super kotlin.Unit> continuation) {
        return DbTransactions.perform(continuation, database, false, true, connection -> {
            helper.insert((DbConnection) connection, (Iterable<Object>) (List) matches);
            return kotlin.Unit.INSTANCE;
        });
    }

    public final Object deleteForProvider(long playlistId, Continuation continuation) {
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.exec(
                "DELETE FROM pending_rematch WHERE playlistId = ?", playlistId));
    }

    public final Object getUnresolvedForProvider(long playlistId, Continuation continuation) {
        return DbTransactions.perform(continuation, database, true, false, DaoStatements.rows(
                "SELECT playlistId, oldStreamId, newStreamId FROM pending_rematch WHERE playlistId = ?",
                row -> new PendingRematchEntity(row.getLong(0), row.getLong(1), row.getLong(2)), playlistId));
    }
}
