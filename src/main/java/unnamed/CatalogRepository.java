/*
 * Room-backed access to the categories table for one playlist and one category type: hash reads
 * for the sync's change check, upserts, deletions and the adult flag. Reads run through
 * DbTransactions.perform with true,false and writes with false,true. The adult flag is set in two
 * steps: clearAdultFlags for the whole type, then markAdult for the matching ids, so ids no longer
 * matched end up cleared. Several public methods and the CategoryDao overrides are aliases that
 * delegate to or repeat these statements.
 */
package unnamed;

import androidx.room.RoomDatabase;
import java.util.List;
import kotlin.coroutines.Continuation;

/** DAO behind BribevikDatabase.catalogRepository() (selector 2): categories. */
public class CatalogRepository implements CategoryDao {
    public final RoomDatabase database;
    /** The categories upsert (a stored row with the same key is replaced). */
    public final androidx.room.EntityInsertAdapter<Object> upsert;

    public CatalogRepository(RoomDatabase database) {
        this.database = database;
        // The adapter supplies the SQL and binds each entity into it; insert calls bind once per
        // element of the list.
        this.upsert = new androidx.room.EntityInsertAdapter<Object>() {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `categories` (`playlistId`,`type`,`categoryId`,`name`,`sortOrder`,`isAdult`,`hash`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(androidx.sqlite.SQLiteStatement s, Object entity) {
                // Each entity must be a CategoryEntity, and any other type fails at this cast.
                CategoryEntity e = (CategoryEntity) entity;
                // Indices are 1-based and follow the column order in createQuery. isAdult is
                // stored as 1 or 0.
                s.bindLong(1, e.playlistId);
                s.bindText(2, e.type);
                s.bindText(3, e.categoryId);
                s.bindText(4, e.name);
                s.bindLong(5, e.sortOrder);
                s.bindLong(6, e.isAdult ? 1 : 0);
                s.bindLong(7, e.hash);
            }
        };
    }

    /** The content hash of each category of a type ("live", "vod", "series"). */
    public final Object getCategoryHashes(long playlistId, String type, Continuation<? super List<CategoryKeyHash>> continuation) {
        // The type filter keeps out categories of other types that share this playlist, so the
        // same categoryId under another type is not mixed in.
        return DbTransactions.perform(continuation, database, true, false, DaoStatements.categoryHashes(
                "SELECT categoryId, hash FROM categories WHERE playlistId = ? AND type = ?", playlistId, type));
    }

    public final Object deleteCategories(long playlistId, String type, List<String> categoryIds, Continuation continuation) {
        // Only rows of this playlist and type are deleted. Ids in the list that match nothing are
        // ignored.
        String sql = DaoStatements.inList("DELETE FROM categories WHERE playlistId = ? AND type = ? AND categoryId IN (", categoryIds.size(), ")");
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.exec(sql, DaoStatements.values(categoryIds, playlistId, type)));
    }

    /** Inserts new categories and replaces stored ones (key: playlistId, type, categoryId). */
    public final Object upsertCategories(List<CategoryEntity> categories, Continuation continuation) {
        kotlin.jvm.functions.Function1<Object, Object> block = connection -> {
            // The list is cast through Iterable<?> to Iterable<Object> to fit the adapter's type.
            // The elements are still CategoryEntity, as bind expects.
            upsert.insert((DbConnection) connection, (Iterable<Object>) (Iterable<?>) categories);
            return kotlin.Unit.INSTANCE;
        };
        return DbTransactions.perform(continuation, database, false, true, block);
    }

    /** upsertCategories under the name VodSyncManager calls. */
    public final Object insertAll(List<CategoryEntity> categories, Continuation continuation) {
        return upsertCategories(categories, continuation);
    }

    /** Clears the adult flag of every category of the type, before the sync marks the matching ones again. */
    public final Object clearAdultFlags(long playlistId, String type, Continuation continuation) {
        // This clears every category of the type, not only those later marked, so markAdult must
        // follow for the flags to be right again. Example: A and B flagged, then markAdult on [B,
        // C], leaves B and C flagged and A cleared.
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.exec(
                "UPDATE categories SET isAdult = 0 WHERE playlistId = ? AND type = ?", playlistId, type));
    }

    /** clearAdultFlags under the name VodSyncManager calls. */
    public final Object resetVisibility(long playlistId, String type, Continuation continuation) {
        return clearAdultFlags(playlistId, type, continuation);
    }

    public final Object markAdult(long playlistId, String type, List<String> categoryIds, Continuation continuation) {
        String sql = DaoStatements.inList("UPDATE categories SET isAdult = 1 WHERE playlistId = ? AND type = ? AND categoryId IN (", categoryIds.size(), ")");
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.exec(sql, DaoStatements.values(categoryIds, playlistId, type)));
    }

    /** markAdult under the name VodSyncManager calls. */
    public final Object markVisible(long playlistId, String type, List<String> categoryIds, Continuation continuation) {
        return markAdult(playlistId, type, categoryIds, continuation);
    }

    /** deleteCategories under the name PortalSyncManager calls (categories the portal no longer lists). */
    public final Object removeOrphanCategories(long playlistId, String type, List<String> categoryIds, Continuation continuation) {
        return deleteCategories(playlistId, type, categoryIds, continuation);
    }

    // The sync layer's interface over this DAO.
    @Override
    public Object hashes(long playlistId, String type, Continuation continuation) {
        return getCategoryHashes(playlistId, type, continuation);
    }

    @Override
    public Object upsert(List<CategoryEntity> categories, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Builds one Object[] per category in the INSERT's column order, with isAdult as 1 or 0.
        // execEach then runs the statement once for each array.
        List<Object[]> rows = new java.util.ArrayList<>(categories.size());
        for (CategoryEntity c : categories) {
            rows.add(new Object[]{c.playlistId, c.type, c.categoryId, c.name, c.sortOrder, c.isAdult ? 1 : 0, c.hash});
        }
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.execEach(
                "INSERT OR REPLACE INTO categories (playlistId, type, categoryId, name, sortOrder, isAdult, hash) VALUES (?, ?, ?, ?, ?, ?, ?)", rows));
    }

    @Override
    public Object clearHidden(long playlistId, String type, Continuation continuation) {
        // Runs the same statement as clearAdultFlags, so the same clear-then-mark order applies.
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.exec(
                "UPDATE categories SET isAdult = 0 WHERE playlistId = ? AND type = ?", playlistId, type));
    }

    @Override
    public Object markHidden(long playlistId, String type, List<String> categoryIds, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        String sql = DaoStatements.inList("UPDATE categories SET isAdult = 1 WHERE playlistId = ? AND type = ? AND categoryId IN (", categoryIds.size(), ")");
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.exec(sql, DaoStatements.values(categoryIds, playlistId, type)));
    }

    @Override
    public Object delete(long playlistId, String type, List<String> categoryIds, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Delegates to deleteCategories, so both paths run the one statement.
        return deleteCategories(playlistId, type, categoryIds, continuation);
    }
}
