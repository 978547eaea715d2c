package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.bookmarkDao() (selector 14); its table: radio_stations. Only what the
 * callers need is here.
 */
public class BookmarkDao {
    public final RoomDatabase database;

    public BookmarkDao(RoomDatabase database) {
        this.database = database;
    }
}
