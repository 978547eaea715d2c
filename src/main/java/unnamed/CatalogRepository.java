package unnamed;

import androidx.room.RoomDatabase;
import java.util.List;
import kotlin.coroutines.Continuation;

/** DAO behind BribevikDatabase.catalogRepository() (selector 2): categories. */
public class CatalogRepository {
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
}
