package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.profileDao() (selector 17); its table: profiles. Only what the
 * callers need is here.
 */
public class ClockSource2 {
    public final RoomDatabase database;

    public ClockSource2(RoomDatabase database) {
        this.database = database;
    }
}
