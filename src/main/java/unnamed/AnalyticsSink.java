/*
 * Holds the RoomDatabase for its table's queries and also serves as an error callback. invoke logs
 * the throwable as a warning under the tag AnalyticsSink and does not rethrow it.
 */
package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.analyticsSink() (selector 12); its table: vod_recents (continue watching;
 * VodStores.kt holds the queries VodRepository calls).
 */
public class AnalyticsSink {
    public final RoomDatabase database;

    public AnalyticsSink(RoomDatabase database) {
        this.database = database;
    }

    /** Records a failure (the bound reference of PlayerCommandHandler kind 11). */
    public void invoke(Throwable error) {
        android.util.Log.w("AnalyticsSink", error);
    }
}
