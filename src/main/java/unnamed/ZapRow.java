/*
 * Immutable holder of a single long id. Equality is by reference, so keys must compare the id
 * rather than the row.
 */
package unnamed;

/** A row of a lazy list keyed by its id (MultiFunction's key selectors read {@code id}). */
public final class ZapRow {
    public final long id;

    public ZapRow(long id) {
        this.id = id;
    }
}
