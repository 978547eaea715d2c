package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.progressReporter() (selector 3); its table: playback_progress. Only what the
 * callers need is here.
 */
public class ProgressReporter {
    public final RoomDatabase database;

    public ProgressReporter(RoomDatabase database) {
        this.database = database;
    }
}
