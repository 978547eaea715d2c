/*
 * Calls Room's DBUtil.getCoroutineContext from Java with an explicit continuation. The Object
 * result is the context or a suspension marker.
 */
package unnamed;

import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;

/** DBUtil.getCoroutineContext (internal to Kotlin callers, public on the JVM). */
final class RoomContexts {
    private RoomContexts() {
    }

    static Object coroutineContext(androidx.room.RoomDatabase db, boolean inTransaction, Continuation continuation) {
        return DBUtil.getCoroutineContext(db, inTransaction, continuation);
    }
}
