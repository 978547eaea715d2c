/*
 * Holds only the Room database it was built with, in a public final field, and nothing else.
 */
package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.recentChannelDao() (selector 5); its table: recent_channels. Only what the
 * callers need is here.
 */
public class RecentChannelDao {
    public final RoomDatabase database;

    public RecentChannelDao(RoomDatabase database) {
        this.database = database;
    }
}
