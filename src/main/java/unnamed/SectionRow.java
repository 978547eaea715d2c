/*
 * Holds one final long id for a list row and nothing else.
 */
package unnamed;

/** A row of a lazy list keyed by its id (MultiFunction's key selectors read {@code id}). */
public final class SectionRow {
    public final long id;

    public SectionRow(long id) {
        this.id = id;
    }
}
