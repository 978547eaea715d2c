package unnamed;

import androidx.room.RoomDatabase;
import java.util.List;
import kotlin.coroutines.Continuation;

/** DAO behind BribevikDatabase.catalogRepository() (selector 2): categories. */
public class CatalogRepository implements CategoryDao {
    public final RoomDatabase database;

    public CatalogRepository(RoomDatabase database) {
        this.database = database;
    }

    /** The content hash of each category of a type ("live", "vod", "series"). */
    public final Object getCategoryHashes(long playlistId, String type, Continuation continuation) {
        return DbTransactions.perform(continuation, database, true, false, DaoStatements.categoryHashes(
                "SELECT categoryId, hash FROM categories WHERE playlistId = ? AND type = ?", playlistId, type));
    }

    public final Object deleteCategories(long playlistId, String type, List<String> categoryIds, Continuation continuation) {
        String sql = DaoStatements.inList("DELETE FROM categories WHERE playlistId = ? AND type = ? AND categoryId IN (", categoryIds.size(), ")");
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.exec(sql, DaoStatements.values(categoryIds, playlistId, type)));
    }

    // CategoryDao: the categories writes of the syncs (isAdult is the filter's hidden flag).
    @Override
    public Object hashes(long playlistId, String type, Continuation continuation) {
        return getCategoryHashes(playlistId, type, continuation);
    }

    @Override
    public Object upsert(List<CategoryEntity> categories, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        List<Object[]> rows = new java.util.ArrayList<>(categories.size());
        for (CategoryEntity c : categories) {
            rows.add(new Object[]{c.getPlaylistId(), c.getType(), c.getCategoryId(), c.getName(), c.getSortOrder(), c.isAdult() ? 1 : 0, c.getHash()});
        }
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.execEach(
                "INSERT OR REPLACE INTO categories (playlistId, type, categoryId, name, sortOrder, isAdult, hash) VALUES (?, ?, ?, ?, ?, ?, ?)", rows));
    }

    @Override
    public Object clearHidden(long playlistId, String type, Continuation continuation) {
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
        return deleteCategories(playlistId, type, categoryIds, continuation);
    }
}
