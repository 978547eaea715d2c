/*
 * Adds nothing to FavoritesDao: the constructor hands the Room database to the superclass, so
 * every query and its table come from FavoritesDao.
 */
package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.appSettingsDao() (selector 9); its table: vod_favorites, the same
 * queries as FavoritesDao (SeriesRepository takes it as its favourites DAO).
 */
public class AppSettings extends FavoritesDao {
    public AppSettings(RoomDatabase database) {
        super(database);
    }
}
