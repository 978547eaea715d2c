/*
 * A DAO shell that keeps the RoomDatabase passed to its constructor in a public final field and
 * adds nothing else.
 */
package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.lockDao() (selector 24); its table: locked_channels, locked_categories. Only what the
 * callers need is here.
 */
public class LockDao {
    public final RoomDatabase database;

    public LockDao(RoomDatabase database) {
        this.database = database;
    }
}
