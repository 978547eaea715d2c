/*
 * Room data access for the pending_rematch table: rows are keyed by playlistId, and each maps an
 * old stream id to a new one. Every operation runs through DbTransactions.perform as a suspend
 * call that takes the caller's Continuation and returns its result object. The alias methods at
 * the end give different callers their own names for the same three operations. Insert, delete and
 * query behaviour therefore lives only in insertAll, deleteForProvider and
 * getUnresolvedForProvider.
 */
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
                // INSERT OR REPLACE means a row that breaks a uniqueness constraint replaces the
                // existing row instead of failing the insert.
                return "INSERT OR REPLACE INTO `pending_rematch` (`playlistId`,`oldStreamId`,`newStreamId`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement s, Object entity) {
                PendingRematchEntity e = (PendingRematchEntity) entity;
                // Positions must stay in step with the column order in createQuery: 1 playlistId,
                // 2 oldStreamId, 3 newStreamId.
                s.bindLong(1, e.playlistId);
                s.bindLong(2, e.oldStreamId);
                s.bindLong(3, e.newStreamId);
            }
        };
    }

    public final Object insertAll(List<PendingRematchEntity> matches, Continuation<? super kotlin.Unit> continuation) {
        return DbTransactions.perform(continuation, database, false, true, connection -> {
            // The raw casts only widen the element type; an empty list runs no insert statements.
            helper.insert((DbConnection) connection, (Iterable<Object>) (List) matches);
            return kotlin.Unit.INSTANCE;
        });
    }

    public final Object deleteForProvider(long playlistId, Continuation<? super kotlin.Unit> continuation) {
        // Removes every match of the playlist; a playlist with no rows changes nothing.
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.exec(
                "DELETE FROM pending_rematch WHERE playlistId = ?", playlistId));
    }

    /** The stored matches of the playlist. */
    public final Object getUnresolvedForProvider(long playlistId, Continuation<? super List<PendingRematchEntity>> continuation) {
        return DbTransactions.perform(continuation, database, true, false, (kotlin.jvm.functions.Function1<Object, Object>) connection -> {
            DbStatement statement = ((DbConnection) connection).prepare("SELECT * FROM pending_rematch WHERE playlistId = ?");
            try {
                statement.bindLong(1, playlistId);
                // Column indexes are looked up by name once, before stepping, because SELECT *
                // fixes no column order in this code.
                int playlist = CursorColumns.getColumnIndex(statement, "playlistId");
                int oldId = CursorColumns.getColumnIndex(statement, "oldStreamId");
                int newId = CursorColumns.getColumnIndex(statement, "newStreamId");
                List<PendingRematchEntity> rows = new java.util.ArrayList<>();
                // Each step() that returns true yields one row, so an unknown playlist gives an
                // empty list, never null.
                while (statement.step()) {
                    rows.add(new PendingRematchEntity(statement.getLong(playlist), statement.getLong(oldId), statement.getLong(newId)));
                }
                return rows;
            } finally {
                // Closed in finally, so the statement is released even when binding or reading
                // throws.
                statement.close();
            }
        });
    }

    /** getUnresolvedForProvider under the name PortalSyncManager calls. */
    public final Object getPendingStatsEntries(long playlistId, Continuation<? super List<PendingRematchEntity>> continuation) {
        return getUnresolvedForProvider(playlistId, continuation);
    }

    /** deleteForProvider under the names PortalSyncManager and PlaylistSyncer call. */
    public final Object clearPending(long playlistId, Continuation continuation) {
        return deleteForProvider(playlistId, continuation);
    }

    /**
     * Same as clearPending.
     */
    public final Object clear(long playlistId, Continuation continuation) {
        return deleteForProvider(playlistId, continuation);
    }

    /** insertAll under the names PortalSyncManager and PlaylistSyncer call. */
    public final Object insertPending(List<?> matches, Continuation continuation) {
        // The unchecked cast passes the list through unchanged; an element that is not a
        // PendingRematchEntity fails later in bind with ClassCastException.
        return insertAll((List<PendingRematchEntity>) matches, continuation);
    }

    /**
     * Same as insertPending.
     */
    public final Object insert(List<?> matches, Continuation continuation) {
        return insertAll((List<PendingRematchEntity>) matches, continuation);
    }
}
