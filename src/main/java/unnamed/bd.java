package unnamed;

/** Modifier.background (d) and focusRequester (n); each member delegates to the shared adapter bodies. */
public final class bd {
    private bd() { }

    public static Modifier2 d(Object m, long color, Object shape) { return ModifierOps.background(m, color, shape); }
    public static Modifier2 n(Object m, Object requester) { return ModifierOps.focusRequester(m, requester); }
}
