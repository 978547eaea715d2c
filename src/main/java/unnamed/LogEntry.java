/*
 * Turns one workspec row into WorkManager's WorkSpec plus the extra column. The constructor takes
 * the row's columns in order and unwraps each wrapper argument (state, input, output, constraints,
 * backoff policy, quota policy) through its real field. It builds the WorkSpec immediately, so the
 * entry never changes after construction.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

/**
 * A workspec row (WorkManager's WorkSpec) as ProfileScopedTransaction kind 17 reads it; the row
 * carries one more column than the served WorkSpec, backoff_on_system_interruptions, kept here.
 */
public final class LogEntry {
    /**
     * Duplicates the spec's id so that callers can read it without going through the WorkSpec.
     */
    public final String id;
    public final WorkSpec spec;
    public final Boolean backoffOnSystemInterruptions;

    public LogEntry(String id, WorkState state, String workerClassName, String inputMergerClassName, WorkData input, WorkData output,
            long initialDelay, long intervalDuration, long flexDuration, WorkConstraints constraints, int runAttemptCount,
            BackoffMode backoffPolicy, long backoffDelayDuration, long lastEnqueueTime, long minimumRetentionDuration,
            long scheduleRequestedAt, boolean expedited, QuotaPolicy outOfQuotaPolicy, int periodCount, int generation,
            long nextScheduleTimeOverride, int nextScheduleTimeOverrideGeneration, int stopReason, String traceTag,
            Boolean backoffOnSystemInterruptions) {
        this.id = id;
        // Arguments are passed to WorkSpec by position, so swapping two long durations would still
        // compile. A null wrapper argument throws NullPointerException when real is read.
        this.spec = new WorkSpec(id, state.real, workerClassName, inputMergerClassName, input.real, output.real, initialDelay,
                intervalDuration, flexDuration, constraints.real, runAttemptCount, backoffPolicy.real, backoffDelayDuration,
                lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, expedited, outOfQuotaPolicy.real, periodCount,
                generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag);
        // A boxed Boolean, so a null column stays null instead of becoming false.
        this.backoffOnSystemInterruptions = backoffOnSystemInterruptions;
    }
}
