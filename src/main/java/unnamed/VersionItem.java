/*
 * An immutable value whose fields are set once, so a different selection means building a new
 * item.
 */
package unnamed;

/** A stream version of the live screen's "Other versions" dialog: its label, playlist id and whether it plays now. */
public final class VersionItem {
    public final String label;
    public final long id;
    public final boolean current;

    public VersionItem(String label, long id, boolean current) {
        this.label = label;
        this.id = id;
        this.current = current;
    }
}
