/*
 * Holds the Room database it was built with for callers to use; it runs no queries of its own.
 */
package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.pendingRematchDao() (selector 27); its table: watched_items. Only what the
 * callers need is here.
 */
public class MovieApi {
    public final RoomDatabase database;

    public MovieApi(RoomDatabase database) {
        this.database = database;
    }
}
