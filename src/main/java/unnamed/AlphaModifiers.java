/*
 * weight always passes true as ModifierOps.weight's third argument.
 */
package unnamed;

/** RowScope weight under this name. */
public final class AlphaModifiers {
    private AlphaModifiers() { }

    public static Modifier2 weight(Object m, float weight) { return ModifierOps.weight(m, weight, true); }
}
