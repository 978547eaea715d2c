package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.channelDao() (selector 6); its table: search_index. Only what the
 * callers need is here.
 */
public class SearchSource {
    public final RoomDatabase database;

    public SearchSource(RoomDatabase database) {
        this.database = database;
    }
}
