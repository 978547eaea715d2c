/*
 * Static entry points that forward to ModifierOps and ComposeOps, with no logic of their own
 * except paddingValues. Many names share one body, so callers may use whichever name they meet.
 * For example, paddingAll, paddingOf and the one-float padding give identical results, and the
 * seven key-hash methods all return ComposeOps.keyHash(composer). The class is not final, and its
 * constructor is protected, so only subclasses and this package can create it.
 */
package unnamed;

/** Modifier padding, the app's clickableItem and currentCompositeKeyHashCode; each member delegates to the shared adapter bodies. */
public class PaddingModifiers {
    protected PaddingModifiers() { }

    /**
     * changed and mask go to ModifierOps unchanged; this class interprets neither.
     */
    public static Modifier2 clickable(Object m, Object onClick, Object onLongClick, boolean enabled, Object interactionSource, Object composer, int changed, int mask) { return ModifierOps.clickable(m, onClick, onLongClick, enabled, interactionSource, composer, changed, mask); }
    /**
     * Resolves to ModifierOps' five-argument clickable, with no composer or interaction source.
     */
    public static Modifier2 clickableSimple(Object m, Object onClick, Object label, boolean enabled, int mask) { return ModifierOps.clickable(m, onClick, label, enabled, mask); }
    /**
     * This and the six methods below it are identical, so any of them yields the same long for the
     * same composer position.
     */
    public static long compositeKeyHash(Object composer) { return ComposeOps.keyHash(composer); }
    public static long compositeKeyOf(Object composer) { return ComposeOps.keyHash(composer); }
    public static long currentCompositeKeyHash(Object composer) { return ComposeOps.keyHash(composer); }
    public static long currentKey(Object composer) { return ComposeOps.keyHash(composer); }
    public static long currentKeyHash(Object composer) { return ComposeOps.keyHash(composer); }
    public static long getCurrentCompositeKeyHash(Object composer) { return ComposeOps.keyHash(composer); }
    /**
     * Despite its name, returns the same composite key hash as the methods above.
     */
    public static long layoutKey(Object composer) { return ComposeOps.keyHash(composer); }
    /**
     * The overloads are chosen by arity and type: one float, a padding-values object, two floats,
     * four floats, or four floats plus mask.
     */
    public static Modifier2 padding(Object m, float all) { return ModifierOps.padding(m, all); }
    public static Modifier2 padding(Object m, Object paddingValues) { return ModifierOps.padding(m, paddingValues); }
    public static Modifier2 padding(Object m, float horizontal, float vertical) { return ModifierOps.padding(m, horizontal, vertical); }
    public static Modifier2 padding(Object m, float start, float top, float end, float bottom) { return ModifierOps.padding(m, start, top, end, bottom); }
    /**
     * The mask overloads here and in paddingOnly, paddingSides, paddingWithDefaults and
     * partialPadding all reach the same ModifierOps method, so they behave alike.
     */
    public static Modifier2 padding(Object m, float start, float top, float end, float bottom, int mask) { return ModifierOps.padding(m, start, top, end, bottom, mask); }
    public static Modifier2 paddingAll(Object m, float all) { return ModifierOps.padding(m, all); }
    public static Modifier2 paddingAll(Object m, Object paddingValues) { return ModifierOps.padding(m, paddingValues); }
    /**
     * Despite its name, takes both a horizontal and a vertical value and forwards them with mask.
     */
    public static Modifier2 paddingHorizontal(Object m, float horizontal, float vertical, int mask) { return ModifierOps.padding(m, horizontal, vertical, mask); }
    public static Modifier2 paddingOf(Object m, float all) { return ModifierOps.padding(m, all); }
    public static Modifier2 paddingOf(Object m, Object paddingValues) { return ModifierOps.padding(m, paddingValues); }
    public static Modifier2 paddingOnly(Object m, float start, float top, float end, float bottom, int mask) { return ModifierOps.padding(m, start, top, end, bottom, mask); }
    public static Modifier2 paddingSides(Object m, float start, float top, float end, float bottom, int mask) { return ModifierOps.padding(m, start, top, end, bottom, mask); }
    /**
     * The two-float forms of paddingSymmetric, symmetric and symmetricPadding all match padding(m,
     * horizontal, vertical).
     */
    public static Modifier2 paddingSymmetric(Object m, float horizontal, float vertical) { return ModifierOps.padding(m, horizontal, vertical); }
    public static Modifier2 paddingSymmetric(Object m, float horizontal, float vertical, int mask) { return ModifierOps.padding(m, horizontal, vertical, mask); }
    /**
     * The only member that builds its result here: each call wraps ModifierShims.paddingValues in
     * a new ComposeValue, whereas the masked overload lets ModifierOps build the value.
     */
    public static ComposeValue paddingValues(float start, float top, float end, float bottom) { return new ComposeValue(ModifierShims.paddingValues(start, top, end, bottom)); }
    public static ComposeValue paddingValues(float value, int mask) { return ModifierOps.paddingValues(value, mask); }
    public static Modifier2 paddingWithDefaults(Object m, float start, float top, float end, float bottom, int mask) { return ModifierOps.padding(m, start, top, end, bottom, mask); }
    public static Modifier2 partialPadding(Object m, float start, float top, float end, float bottom, int mask) { return ModifierOps.padding(m, start, top, end, bottom, mask); }
    public static Modifier2 symmetric(Object m, float horizontal, float vertical) { return ModifierOps.padding(m, horizontal, vertical); }
    public static Modifier2 symmetricPadding(Object m, float horizontal, float vertical) { return ModifierOps.padding(m, horizontal, vertical); }
}
