package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.programmeCleanerHolder() (selector 1); its table: EPG clean-up (epg_programmes, epg_reminders). Only what the
 * callers need is here.
 */
public class ProgrammeCleanerHolder {
    public final RoomDatabase database;

    public ProgrammeCleanerHolder(RoomDatabase database) {
        this.database = database;
    }
}
