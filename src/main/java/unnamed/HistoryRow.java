/*
 * Holds only a final id, fixed at construction, for lazy-list keys.
 */
package unnamed;

/** A row of a lazy list keyed by its id (MultiFunction's key selectors read {@code id}). */
public final class HistoryRow {
    public final long id;

    public HistoryRow(long id) {
        this.id = id;
    }
}
