package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.userDao() (selector 10); its table: channel_health. Only what the
 * callers need is here.
 */
public class UserDao {
    public final RoomDatabase database;

    public UserDao(RoomDatabase database) {
        this.database = database;
    }
}
