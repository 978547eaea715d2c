package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.groupRepository() (selector 22); its table: custom_groups. Only what the
 * callers need is here.
 */
public class GroupRepository {
    public final RoomDatabase database;

    public GroupRepository(RoomDatabase database) {
        this.database = database;
    }
}
