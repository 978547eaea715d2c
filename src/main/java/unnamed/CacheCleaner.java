package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.hiddenChannelDao() (selector 11); its table: pending_rematch. Only what the
 * callers need is here.
 */
public class CacheCleaner {
    public final RoomDatabase database;

    public CacheCleaner(RoomDatabase database) {
        this.database = database;
    }
}
