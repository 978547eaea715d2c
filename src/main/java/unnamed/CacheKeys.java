package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.cacheKeys() (selector 16); its table: channel_format_overrides. Only what the
 * callers need is here.
 */
public class CacheKeys {
    public final RoomDatabase database;

    public CacheKeys(RoomDatabase database) {
        this.database = database;
    }
}
