/*
 * Carries one WorkManager WorkInfo.State value in real.
 */
package unnamed;

/** WorkManager's WorkInfo.State under this decompiled name (the workspec rows). */
public final class WorkState {
    public final androidx.work.WorkInfo.State real;

    public WorkState(androidx.work.WorkInfo.State real) { this.real = real; }
}
