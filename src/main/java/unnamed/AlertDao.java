/*
 * Keeps the RoomDatabase it is built with in a public final field, for the play-count queries to
 * run against.
 */
package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.alertDao() (selector 8): play_counts, the plays the movie rows
 * ("trending", "most played") read. VodRepository counts a play through it (VodStores.kt: record).
 */
public class AlertDao {
    public final RoomDatabase database;

    public AlertDao(RoomDatabase database) {
        this.database = database;
    }
}
