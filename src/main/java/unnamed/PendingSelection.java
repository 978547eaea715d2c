package unnamed;

/** A selection waiting on the controller: none, or pending. */
public interface PendingSelection {
}
