/*
 * Returns LayoutOps.rowPolicy for the given arrangement and alignment; the changed argument does
 * not influence the policy.
 */
package unnamed;

/** Row measure policy (rowMeasurePolicy); each member delegates to the shared adapter bodies. */
public final class RowMeasurer {
    private RowMeasurer() { }

    public static ComposeValue measurePolicy(Object arrangement, Object alignment, Object composer, int changed) { return LayoutOps.rowPolicy(arrangement, alignment, composer); }
}
