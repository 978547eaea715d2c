package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.analyticsSink() (selector 12); its table: vod_recents. Only what the
 * callers need is here.
 */
public class AnalyticsSink {
    public final RoomDatabase database;

    public AnalyticsSink(RoomDatabase database) {
        this.database = database;
    }
}
