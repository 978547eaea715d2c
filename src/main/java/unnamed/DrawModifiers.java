/*
 * Java entry points for background and focusRequester; each passes its arguments unchanged to
 * ModifierOps and returns its Modifier2.
 */
package unnamed;

/** Modifier.background and focusRequester; each member delegates to the shared adapter bodies. */
public final class DrawModifiers {
    private DrawModifiers() { }

    public static Modifier2 background(Object m, long color, Object shape) { return ModifierOps.background(m, color, shape); }
    public static Modifier2 focusRequester(Object m, Object requester) { return ModifierOps.focusRequester(m, requester); }
}
