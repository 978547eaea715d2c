/*
 * Two static forwarders to ComposeOps.
 */
package unnamed;

/** collectAsState and materializeModifier under this name; each delegates to {@link ComposeOps}. */
public final class FlowStates {
    private FlowStates() { }

    /**
     * The changed argument is not passed on.
     */
    public static ByteValue collectAsState(Object flow, Object composer, int changed) { return ComposeOps.collectAsState(flow, composer); }
    public static Modifier2 materializeModifier(Object composer, Object modifier) { return ComposeOps.materialize(composer, modifier); }
}
