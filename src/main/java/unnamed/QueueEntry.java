/*
 * Base for history entries that are looked up by their id.
 */
package unnamed;

/** An entry of SerialTaskQueue's history, found by its version ({@link #id}). */
public abstract class QueueEntry {
    public final long id;

    protected QueueEntry(long id) {
        this.id = id;
    }
}
