/*
 * Forwards to ComposeOps.mutableStateOf, which hands back the new state wrapped in a ByteValue.
 */
package unnamed;

/** mutableStateOf; each member delegates to the shared adapter bodies. */
public final class SnapshotState {
    private SnapshotState() { }

    public static ByteValue mutableStateOf(Object value) { return ComposeOps.mutableStateOf(value); }
}
