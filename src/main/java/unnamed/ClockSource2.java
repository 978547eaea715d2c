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
    public final Object insert(ProfileEntity profile, Continuation continuation) {
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.insertAndReturnId(insertAdapter, profile));
    }

    public final Object deleteAll(Continuation continuation) {
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.exec("DELETE FROM profiles"));
    }
}
