package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.favoritesDao() (selector 4); its table: favorites. Only what the
 * callers need is here.
 */
public class FavoritesDao {
    public final RoomDatabase database;

    public FavoritesDao(RoomDatabase database) {
        this.database = database;
    }
}
