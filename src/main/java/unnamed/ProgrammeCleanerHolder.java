package unnamed;

import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;

/** DAO behind BribevikDatabase.programmeCleanerHolder() (selector 1): EPG clean-up. */
public class ProgrammeCleanerHolder {
    public final RoomDatabase database;

    public ProgrammeCleanerHolder(RoomDatabase database) {
        this.database = database;
    }

    /** Deletes the playlist's programmes that ended before cutoffEpochSec. */
    public final Object deleteOlderThan(long playlistId, long cutoffEpochSec, Continuation continuation) {
        return DbTransactions.perform(continuation, database, false, true, new StreamDbOperation((byte) 10, playlistId, cutoffEpochSec));
    }
}
