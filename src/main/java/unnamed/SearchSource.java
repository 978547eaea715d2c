/*
 * Writes and deletes rows of the search_index table, every change going through
 * DbTransactions.perform on one RoomDatabase with the same flags. The constructor builds a single
 * insert adapter that binds a SearchDocument's kind, playlistId, refKey and title in column order,
 * and insertAll hands it the whole list in one call. deleteByType passes the playlist and kind to
 * a DatabaseTransaction. deleteItems builds its own DELETE with one placeholder per key.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;
import java.util.List;
import kotlin.coroutines.Continuation;

/** DAO behind BribevikDatabase.channelDao() (selector 6): the FTS4 table search_index. */
public class SearchSource {
    /**
     * The database every method here runs on; db holds the same instance.
     */
    public final RoomDatabase database;
    /** database under the name SearchResultsLoader reads. */
    public final RoomDatabase db;
    /**
     * Built once and reused by insertAll and indexProgramTitles. It casts each entity to
     * SearchDocument, so any other type fails with ClassCastException when it is bound.
     */
    public final EntityInsertAdapter<Object> helper;

    public SearchSource(RoomDatabase database) {
        this.database = database;
        this.db = database;
        this.helper = new EntityInsertAdapter<Object>() {
            @Override
            protected String createQuery() {
                return "INSERT INTO `search_index` (`kind`,`playlistId`,`refKey`,`title`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement s, Object entity) {
                SearchDocument e = (SearchDocument) entity;
                s.bindText(1, e.kind);
                s.bindLong(2, e.playlistId);
                s.bindText(3, e.refKey);
                s.bindText(4, e.title);
            }
        };
    }

    /** Deletes the playlist's documents of one kind (LIVE, MOVIE, SERIES, PROGRAMME). */
    public final Object deleteByType(long playlistId, String kind, Continuation continuation) {
        return DbTransactions.perform(continuation, database, false, true, new DatabaseTransaction(playlistId, kind));
    }

    /**
     * Removes only the listed refKeys of one playlist and kind. Example: three keys give "refKey
     * IN (?,?,?)" and the values [playlistId, kind, k1, k2, k3], so the bind order matches the
     * placeholders.
     */
    public final Object deleteItems(long playlistId, String kind, List<String> refKeys, Continuation continuation) {
        StringBuilder sql = new StringBuilder("DELETE FROM search_index WHERE playlistId = ? AND kind = ? AND refKey IN (");
        StringUtil.appendPlaceholders(sql, refKeys.size());
        sql.append(")");
        // Two leading slots hold playlistId and kind, then one slot per key, in the same order as
        // the SQL text.
        Object[] values = new Object[refKeys.size() + 2];
        values[0] = playlistId;
        values[1] = kind;
        for (int i = 0; i < refKeys.size(); i++) {
            values[i + 2] = refKeys.get(i);
        }
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.exec(sql.toString(), values));
    }

    /**
     * The whole list goes to the adapter in one call, inside one perform call with the same flags
     * as the deletes.
     */
    public final Object insertAll(List<?> documents, Continuation continuation) {
        return DbTransactions.perform(continuation, database, false, true, connection -> {
            helper.insert((DbConnection) connection, (Iterable<Object>) documents);
            return kotlin.Unit.INSTANCE;
        });
    }
}
