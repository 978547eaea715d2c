/*
 * Static forwarders that turn a flow into Compose state, materialize a modifier and remember the
 * latest value of an argument.
 */
package unnamed;

/** Compose adapters under this name (collectAsState, materializeModifier); each delegates to {@link ComposeOps}. */
public final class StateHelpers {
    private StateHelpers() { }

    public static ByteValue collectAsState(Object flow, Object composer, int changed) { return ComposeOps.collectAsState(flow, composer); }
    public static Modifier2 materializeModifier(Object composer, Object modifier) { return ComposeOps.materialize(composer, modifier); }
    public static androidx.compose.runtime.State<Object> rememberUpdated(Object value, Object composer) {
        // rememberUpdatedState keeps one State across recompositions and writes the newest value
        // into it each time, so a long-lived effect reading it sees the current value; the changed
        // mask passed is 0.
        return androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(value, ComposeOps.c(composer), 0);
    }
}
