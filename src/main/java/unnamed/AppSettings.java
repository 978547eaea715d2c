package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.appSettingsDao() (selector 9); its table: vod_favorites. Only what the
 * callers need is here.
 */
public class AppSettings {
    public final RoomDatabase database;

    public AppSettings(RoomDatabase database) {
        this.database = database;
    }
}
