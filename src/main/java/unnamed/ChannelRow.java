/*
 * Wraps one immutable long id, set once, so list code can key rows by it.
 */
package unnamed;

/** A row of a lazy list keyed by its id (MultiFunction's key selectors read {@code id}). */
public final class ChannelRow {
    public final long id;

    public ChannelRow(long id) {
        this.id = id;
    }
}
