/*
 * Static forwards for padding and the composite key hash. LayoutExt and LayoutSupport use the same
 * ModifierOps and ComposeOps bodies, so all three behave the same under their different method
 * names.
 */
package unnamed;

/** Modifier padding and currentCompositeKeyHashCode; each member delegates to the shared adapter bodies. */
public final class LayoutHelpers {
    private LayoutHelpers() { }

    public static Modifier2 padding(Object m, float horizontal, float vertical) { return ModifierOps.padding(m, horizontal, vertical); }
    public static long compositeKeyHash(Object composer) { return ComposeOps.keyHash(composer); }
    public static Modifier2 paddingDefault(Object m, float start, float top, float end, float bottom, int mask) { return ModifierOps.padding(m, start, top, end, bottom, mask); }
    public static Modifier2 paddingSymmetric(Object m, float horizontal, float vertical, int mask) { return ModifierOps.padding(m, horizontal, vertical, mask); }
}
