package unnamed;

import android.content.Context;
import androidx.room.RoomDatabase;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.SupervisorKt;

/** Room.databaseBuilder and kotlinx.coroutines' SupervisorJob() under the names ServiceFactory calls. */
public final class Factories {
    private Factories() {
    }

    public static <T extends RoomDatabase> DatabaseBuilder databaseBuilder(Context context, Class<T> type, String name) { return new DatabaseBuilder(context, type, name); }

    /** SupervisorJob(): the application scope's job (ServiceFactory case 12). */
    public static CoroutineContext createDefault() { return SupervisorKt.SupervisorJob(null); }
}
