package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.catalogRepository() (selector 2); its table: categories. Only what the
 * callers need is here.
 */
public class CatalogRepository {
    public final RoomDatabase database;

    public CatalogRepository(RoomDatabase database) {
        this.database = database;
    }
}
