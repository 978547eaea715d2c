/*
 * Static helpers that build a Room database builder, a supervisor job and a view-model factory
 * wrapper.
 */
package unnamed;

import android.content.Context;
import androidx.room.RoomDatabase;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.SupervisorKt;

/** Room.databaseBuilder and kotlinx.coroutines' SupervisorJob() under the names ServiceFactory calls. */
public final class Factories {
    private Factories() {
    }

    /**
     * Hands the context, database class and file name to the app's own DatabaseBuilder.
     */
    public static <T extends RoomDatabase> DatabaseBuilder databaseBuilder(Context context, Class<T> type, String name) { return new DatabaseBuilder(context, type, name); }

    /** SupervisorJob(): the application scope's job (ServiceFactory case 12). */
    public static CoroutineContext createDefault() { return SupervisorKt.SupervisorJob(null); }

    /** The screen's remembered view-model factory: the owner's default factory (null without one). */
    public static ModelFactory remember(ViewModelFactory factory, Object composer) {
        // Returns null when rememberFactory gives null, which it does for a null factory or one
        // without a real factory. Otherwise every create call is forwarded to that real factory.
        ReaderFactory real = FlowUtils.rememberFactory(factory, composer);
        return real == null ? null : new ModelFactory() {
            @Override
            public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) { return real.create(modelClass, extras); }
        };
    }
}
