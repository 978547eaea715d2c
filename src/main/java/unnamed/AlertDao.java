package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.alertDao() (selector 8); its table: epg_reminders. Only what the
 * callers need is here.
 */
public class AlertDao {
    public final RoomDatabase database;

    public AlertDao(RoomDatabase database) {
        this.database = database;
    }
}
