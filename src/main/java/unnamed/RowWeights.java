/*
 * Applies a row weight through ModifierOps.weight, always passing true as the third argument.
 */
package unnamed;

/** RowScope weight; each member delegates to the shared adapter bodies. */
public final class RowWeights {
    private RowWeights() { }

    public static Modifier2 weight(Object m, float weight) { return ModifierOps.weight(m, weight, true); }
}
