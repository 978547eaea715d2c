/*
 * Static entries that forward padding, clickable and key-hash requests to ModifierOps and
 * ComposeOps.
 */
package unnamed;

/** Modifier padding, clickableItem and currentCompositeKeyHashCode (x padding, y symmetric, z symmetric with defaults, q clickableItem, t key hash); each member delegates to the shared adapter bodies. */
public final class tk0 {
    private tk0() { }

    public static Modifier2 q(Object m, Object onClick, Object onLongClick, boolean enabled, Object interactionSource, Object composer, int changed, int mask) { return ModifierOps.clickable(m, onClick, onLongClick, enabled, interactionSource, composer, changed, mask); }
    /**
     * t returns the long hash that ComposeOps computes for the composer's current position.
     */
    public static long t(Object composer) { return ComposeOps.keyHash(composer); }
    /**
     * The two x overloads are chosen by argument type: a float pads every side equally, and any
     * other object is passed on as padding values.
     */
    public static Modifier2 x(Object m, float all) { return ModifierOps.padding(m, all); }
    public static Modifier2 x(Object m, Object paddingValues) { return ModifierOps.padding(m, paddingValues); }
    public static Modifier2 y(Object m, float horizontal, float vertical) { return ModifierOps.padding(m, horizontal, vertical); }
    /**
     * z makes the same call as y but also passes mask to ModifierOps unchanged.
     */
    public static Modifier2 z(Object m, float horizontal, float vertical, int mask) { return ModifierOps.padding(m, horizontal, vertical, mask); }
}
