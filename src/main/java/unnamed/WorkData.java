/*
 * Holds one WorkManager Data value in its real field.
 */
package unnamed;

/** WorkManager's Data under this decompiled name (a workspec row's input and output). */
public final class WorkData {
    /**
     * A shared instance for rows that have no input or output.
     */
    public static final WorkData EMPTY = new WorkData(androidx.work.Data.EMPTY);

    public final androidx.work.Data real;

    public WorkData(androidx.work.Data real) { this.real = real; }
}
