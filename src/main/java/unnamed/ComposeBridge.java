package unnamed;

/** Compose adapters under this name (collectAsState, materializeModifier); each delegates to {@link ComposeOps}. */
public final class ComposeBridge {
    private ComposeBridge() { }

    public static ByteValue collectState(Object flow, Object composer, int changed) { return ComposeOps.collectAsState(flow, composer); }
    public static Modifier2 materializeModifier(Object composer, Object modifier) { return ComposeOps.materialize(composer, modifier); }
}
