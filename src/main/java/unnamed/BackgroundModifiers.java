/*
 * Forwards the modifier, the colour as a packed long, and the shape to ModifierOps.background,
 * returning its Modifier2 as is.
 */
package unnamed;

/** Modifier.background; each member delegates to the shared adapter bodies. */
public final class BackgroundModifiers {
    private BackgroundModifiers() { }

    public static Modifier2 background(Object m, long color, Object shape) { return ModifierOps.background(m, color, shape); }
}
