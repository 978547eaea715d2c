/*
 * Static width and height entry points that pass their arguments unchanged to ModifierOps and
 * return its Modifier2, so calls can chain.
 */
package unnamed;

/** Modifier.width and height; each member delegates to the shared adapter bodies. */
public final class Sizes {
    private Sizes() { }

    public static Modifier2 width(Object m, float width) { return ModifierOps.width(m, width); }
    public static Modifier2 height(Object m, float height) { return ModifierOps.height(m, height); }
}
