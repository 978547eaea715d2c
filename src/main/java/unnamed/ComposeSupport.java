package unnamed;

/** collectAsState, materializeModifier and the key-hash/end-group helpers; each member delegates to the shared adapter bodies. */
public final class ComposeSupport {
    private ComposeSupport() { }

    public static ByteValue collectAsState(Object flow, Object composer, int changed) { return ComposeOps.collectAsState(flow, composer); }
    public static Modifier2 materialize(Object composer, Object modifier) { return ComposeOps.materialize(composer, modifier); }
    public static void setKeyHash(int hash, Object composer, Object setter, Object composer2) { ComposeOps.setKeyHash(hash, composer, setter); }
    public static boolean endGroupsAndTrace(Object composer, boolean first, boolean second) { return ComposeOps.endGroupsAndTrace(composer, first, second); }
}
