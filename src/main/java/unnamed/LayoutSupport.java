/*
 * Static forwards to ModifierOps and ComposeOps: clickable, the composite key hash, and symmetric
 * padding with or without a mask.
 */
package unnamed;

/** Modifier padding, clickableItem and currentCompositeKeyHashCode; each member delegates to the shared adapter bodies. */
public final class LayoutSupport {
    private LayoutSupport() { }

    public static Modifier2 clickable(Object m, Object onClick, Object onLongClick, boolean enabled, Object interactionSource, Object composer, int changed, int mask) { return ModifierOps.clickable(m, onClick, onLongClick, enabled, interactionSource, composer, changed, mask); }
    public static long compositeKeyHash(Object composer) { return ComposeOps.keyHash(composer); }
    public static Modifier2 padding(Object m, float horizontal, float vertical) { return ModifierOps.padding(m, horizontal, vertical); }
    /**
     * Unlike the padding methods, this returns a ComposeValue rather than a Modifier2.
     */
    public static ComposeValue paddingValues(float value, int mask) { return ModifierOps.paddingValues(value, mask); }
    public static Modifier2 paddingWithDefaults(Object m, float horizontal, float vertical, int mask) { return ModifierOps.padding(m, horizontal, vertical, mask); }
}
