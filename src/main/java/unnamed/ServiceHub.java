package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.serviceHub() (selector 28); its table: epg_programmes. Only what the
 * callers need is here.
 */
public class ServiceHub {
    public final RoomDatabase database;
    /** database under the name callers read. */
    public final RoomDatabase db;

    public ServiceHub(RoomDatabase database) {
        this.database = database;
        this.db = database;
    }
}
