package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.epgDao() (selector 20); its table: recent_channels. Only what the
 * callers need is here.
 */
public class ProgramWriter {
    public final RoomDatabase database;

    public ProgramWriter(RoomDatabase database) {
        this.database = database;
    }
}
