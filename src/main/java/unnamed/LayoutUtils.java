/*
 * Passes flow collection and modifier materialising on to ComposeOps. Both collect methods take a
 * changed argument but do not pass it on, and layoutModifier and materialize make the same
 * ComposeOps.materialize call.
 */
package unnamed;

/** collectAsState and materializeModifier; each member delegates to the shared adapter bodies. */
public final class LayoutUtils {
    private LayoutUtils() { }

    public static ByteValue collectAsState(Object flow, Object composer, int changed) { return ComposeOps.collectAsState(flow, composer); }
    public static ByteValue collectAsStateWithInitial(Object flow, Object initial, Object composer, int changed) { return ComposeOps.collectAsState(flow, initial, composer); }
    public static Modifier2 layoutModifier(Object composer, Object modifier) { return ComposeOps.materialize(composer, modifier); }
    public static Modifier2 materialize(Object composer, Object modifier) { return ComposeOps.materialize(composer, modifier); }
}
