/*
 * An immutable snapshot of a load: how many loads are pending, the error and the data. All fields
 * are final and set once, so a reader always sees one consistent combination.
 */
package unnamed;

/** A load's state as isEmptySelection reads it: pending loads, an error and the data. */
public final class LoadResultState {
    public final int pendingCount;
    public final Object error;
    public final Object data;

    public LoadResultState(int pendingCount, Object error, Object data) {
        this.pendingCount = pendingCount;
        this.error = error;
        this.data = data;
    }
}
