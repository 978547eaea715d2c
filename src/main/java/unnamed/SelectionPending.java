package unnamed;

/**
 * A singleton marker of PendingSelection. Compare it with INSTANCE by identity; toString gives its
 * name.
 */
public final class SelectionPending implements PendingSelection {
    public static final SelectionPending INSTANCE = new SelectionPending();

    private SelectionPending() {}

    @Override
    public String toString() {
        return "SelectionPending";
    }
}
