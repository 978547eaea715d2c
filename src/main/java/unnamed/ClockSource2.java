/*
 * Runs profile inserts and deletes and a lookup of streams hidden or locked by any profile, each
 * through DbTransactions.perform on the Room database, so the methods suspend.
 */
package unnamed;

import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;

/** DAO behind BribevikDatabase.profileDao() (selector 17): profiles. */
public class ClockSource2 {
    public final RoomDatabase database;
    /** The profiles insert adapter (an id of 0 lets SQLite assign one). */
    public final Converter1 insertAdapter;

    public ClockSource2(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new Converter1((byte) 31);
    }

    /** Inserts a profile; returns its new profileId. */
    public final Object insert(ProfileEntity profile, Continuation<? super Long> continuation) {
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.insertAndReturnId(insertAdapter, profile));
    }

    public final Object deleteAll(Continuation continuation) {
        // Removes every profile at once, with no filter.
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.exec("DELETE FROM profiles"));
    }

    /** Of the given streams, those a profile hid or locked (user data the sync keeps across a rematch; RadioStationSyncer). */
    public final Object referencedStreamIds(long playlistId, java.util.List<Long> streamIds, kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        String hidden = DaoStatements.inList("SELECT streamId FROM hidden_channels WHERE playlistId = ? AND streamId IN (", streamIds.size(), ")");
        // UNION also drops duplicates, so a stream that is both hidden and locked, or hidden by
        // two profiles, is returned once.
        String locked = DaoStatements.inList(" UNION SELECT streamId FROM locked_channels WHERE playlistId = ? AND streamId IN (", streamIds.size(), ")");
        // Both halves need the same run of values: the playlist id, then the stream ids. first
        // holds that run once, so it is copied twice; for ids [7, 9] first is (p, 7, 9) and values
        // is (p, 7, 9, p, 7, 9).
        Object[] values = new Object[streamIds.size() * 2 + 2];
        Object[] first = DaoStatements.values(streamIds, playlistId);
        System.arraycopy(first, 0, values, 0, first.length);
        System.arraycopy(first, 0, values, first.length, first.length);
        return DbTransactions.perform(continuation, database, true, false, DaoStatements.longs(hidden + locked, values));
    }
}
