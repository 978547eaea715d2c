/*
 * A DAO over custom groups: both methods run a block through DbTransactions.perform with the
 * database and the caller's continuation, and return whatever that call returns.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;

/** DAO behind BribevikDatabase.groupRepository() (selector 22): custom_groups. */
public class GroupRepository implements CustomGroupStore {
    public final RoomDatabase database;
    /**
     * Built once in the constructor and shared by every insert.
     */
    public final EntityInsertAdapter<Object> helper;

    public GroupRepository(RoomDatabase database) {
        this.database = database;
        this.helper = InsertAdapters.customGroups();
    }

    /** The sortOrder after the profile's last group (0 for none). */
    public final Object nextPosition(long playlistId, long profileId, Continuation<? super Integer> continuation) {
        // StreamDbOperation kind 7 receives both ids and works out the position.
        return DbTransactions.perform(continuation, database, true, false, new StreamDbOperation((byte) 7, playlistId, profileId));
    }

    /** Inserts the group and returns its new groupId. */
    public final Object insert(CustomGroupEntity group, Continuation<? super Long> continuation) {
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.insertAndReturnId(helper, group));
    }
}
