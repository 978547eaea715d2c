/*
 * Reads and sets a WorkRequest.Builder's work spec and backoff flag for the spec and
 * backoffCriteriaSet extensions in WorkAdapters. Java can call these accessors, while Kotlin code
 * outside WorkManager cannot reach the members.
 */
package unnamed;

import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;

/**
 * WorkRequest.Builder's spec and backoff flag are Kotlin-internal in WorkManager; the scheduler's
 * inlined builder code sets them directly (builder.spec.input, builder.backoffCriteriaSet).
 */
public final class WorkSpecs {
    private WorkSpecs() {
    }

    public static WorkSpec spec(WorkRequest.Builder<?, ?> builder) {
        return builder.getWorkSpec$work_runtime_release();
    }

    public static void setBackoffCriteriaSet(WorkRequest.Builder<?, ?> builder, boolean value) {
        builder.setBackoffCriteriaSet$work_runtime_release(value);
    }

    public static boolean backoffCriteriaSet(WorkRequest.Builder<?, ?> builder) {
        return builder.getBackoffCriteriaSet$work_runtime_release();
    }
}
