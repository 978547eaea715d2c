/*
 * Room DAO shell that only keeps its RoomDatabase and declares no queries.
 */
package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.radioDao() (selector 21); its table: radio_stations. Only what the
 * callers need is here.
 */
public class RadioDao {
    public final RoomDatabase database;

    public RadioDao(RoomDatabase database) {
        this.database = database;
    }
}
