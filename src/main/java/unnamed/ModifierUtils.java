/*
 * Forwards padding, clickable item and composite-key calls to ModifierOps and ComposeOps
 * unchanged, so masks and defaults behave as they do there.
 */
package unnamed;

/** Modifier padding, clickableItem and currentCompositeKeyHashCode; each member delegates to the shared adapter bodies. */
public final class ModifierUtils {
    private ModifierUtils() { }

    public static Modifier2 clickable(Object m, Object onClick, Object onLongClick, boolean enabled, Object interactionSource, Object composer, int changed, int mask) { return ModifierOps.clickable(m, onClick, onLongClick, enabled, interactionSource, composer, changed, mask); }
    public static long currentCompositeKeyHash(Object composer) { return ComposeOps.keyHash(composer); }
    public static Modifier2 padding(Object m, float start, float top, float end, float bottom) { return ModifierOps.padding(m, start, top, end, bottom); }
    /**
     * The Defaults variants take a mask whose set bits zero sides: 1 start, 2 top, 4 end and 8
     * bottom for the four-side form, and 1 horizontal and 2 vertical for the symmetric one.
     */
    public static Modifier2 paddingDefaults(Object m, float start, float top, float end, float bottom, int mask) { return ModifierOps.padding(m, start, top, end, bottom, mask); }
    public static Modifier2 paddingSymmetric(Object m, float horizontal, float vertical) { return ModifierOps.padding(m, horizontal, vertical); }
    public static Modifier2 paddingSymmetricDefaults(Object m, float horizontal, float vertical, int mask) { return ModifierOps.padding(m, horizontal, vertical, mask); }
}
