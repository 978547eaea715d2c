/*
 * A singleton marker of PendingSelection. Compare it with INSTANCE by identity; toString gives its
 * name.
 */
package unnamed;

public final class SelectionNone implements PendingSelection {
    public static final SelectionNone INSTANCE = new SelectionNone();

    private SelectionNone() {}

    @Override
    public String toString() {
        return "SelectionNone";
    }
}
