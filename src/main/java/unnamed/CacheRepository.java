package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.cacheRepository() (selector 13); its table: live_channels. Only what the
 * callers need is here.
 */
public class CacheRepository {
    public final RoomDatabase database;

    public CacheRepository(RoomDatabase database) {
        this.database = database;
    }
}
