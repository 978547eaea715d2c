/*
 * Holds the ComponentName for WorkManager's SystemJobService, built from the application context.
 * The static block registers the class's name with ServiceLocator once, when the class loads.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {

    public final ComponentName serviceComponent;

    static {
        ServiceLocator.register("SystemJobInfoConverter");
    }

    public SystemJobInfoConverter(Context context, TimeSource timeSource) {
        Context applicationContext = context.getApplicationContext();
        this.serviceComponent = new ComponentName(applicationContext, (Class<?>) SystemJobService.class);
    }
}
