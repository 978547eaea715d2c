package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.cacheRepository() (selector 13); its table: live_channels. Only what the
 * callers need is here.
 */
public class CacheRepository {
    public final RoomDatabase database;
    /** database under the name callers read. */
    public final RoomDatabase db;

    public CacheRepository(RoomDatabase database) {
        this.database = database;
        this.db = database;
    }
}
