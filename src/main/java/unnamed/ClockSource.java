package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.vodFavoritesDao() (selector 18); its table: favorites. Only what the
 * callers need is here.
 */
public class ClockSource {
    public final RoomDatabase database;

    public ClockSource(RoomDatabase database) {
        this.database = database;
    }
}
