package unnamed;

/** Modifier.focusRequester and background; each member delegates to the shared adapter bodies. */
public final class ModifierExt {
    private ModifierExt() { }

    public static Modifier2 focusRequester(Object m, Object requester) { return ModifierOps.focusRequester(m, requester); }
    public static Modifier2 background(Object m, long color, Object shape) { return ModifierOps.background(m, color, shape); }
}
