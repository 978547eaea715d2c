/*
 * Rebuilds WorkManager Constraints from workspec values already converted by WorkConverters. The
 * network request and type arrive wrapped and are unwrapped through their real fields.
 */
package unnamed;

import java.util.Set;

/** WorkManager's Constraints, built as a workspec row reads them. */
public final class WorkConstraints {
    public final androidx.work.Constraints real;

    @SuppressWarnings("unchecked")
    public WorkConstraints(NetworkRequestInfo request, RequiredNetwork network, boolean requiresCharging, boolean requiresDeviceIdle,
            boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis,
            long contentTriggerMaxDelayMillis, Set triggers) {
        // The arguments go through in the constructor's order; triggers is a raw Set, so its
        // element type is not checked here.
        this.real = new androidx.work.Constraints(request.real, network.real, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow,
                requiresStorageNotLow, contentTriggerUpdateDelayMillis, contentTriggerMaxDelayMillis, triggers);
    }
}
