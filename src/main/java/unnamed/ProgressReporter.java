/*
 * Read-only access to the profiles table. Both methods run the same ordered query through
 * DbTransactions.perform with the read flags (true, false).
 */
package unnamed;

import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;

/**
 * DAO behind BribevikDatabase.progressReporter() (selector 3): reads profiles. The syncs take the
 * profile ids from it to move user data to rematched streams (RadioStationSyncer.getAll,
 * PortalSyncManager.awaitPending).
 */
public class ProgressReporter {
    /**
     * Rows with equal sortOrder come back in an order SQL leaves unspecified.
     */
    static final String ALL = "SELECT * FROM profiles ORDER BY sortOrder";

    public final RoomDatabase database;

    public ProgressReporter(RoomDatabase database) {
        this.database = database;
    }

    /** Every profile, in sortOrder. */
    public final Object getAll(Continuation<? super java.util.List<ProfileEntity>> continuation) {
        return DbTransactions.perform(continuation, database, true, false, DaoStatements.profiles(ALL));
    }

    /** The same list under the name PortalSyncManager calls. */
    public final Object awaitPending(Continuation<? super java.util.List<ProfileEntity>> continuation) {
        // This only delegates, so changing the query in getAll changes both entry points.
        return getAll(continuation);
    }
}
