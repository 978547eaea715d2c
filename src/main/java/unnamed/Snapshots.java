/*
 * Exposes ComposeOps.mutableStateOf as mutableOf and returns the ByteValue it builds.
 */
package unnamed;

/** mutableStateOf; each member delegates to the shared adapter bodies. */
public final class Snapshots {
    private Snapshots() { }

    public static ByteValue mutableOf(Object value) { return ComposeOps.mutableStateOf(value); }
}
