/*
 * Same as SnapshotState under another name: forwards to ComposeOps.mutableStateOf and returns its
 * ByteValue.
 */
package unnamed;

/** mutableStateOf; each member delegates to the shared adapter bodies. */
public final class SnapshotStates {
    private SnapshotStates() { }

    public static ByteValue mutableStateOf(Object value) { return ComposeOps.mutableStateOf(value); }
}
