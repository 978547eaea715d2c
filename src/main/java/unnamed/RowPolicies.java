/*
 * Offers three names for one row measure policy. Each hands arrangement, alignment and composer to
 * LayoutOps.rowPolicy and leaves changed out. Switching a caller from one name to another
 * therefore changes nothing about the result.
 */
package unnamed;

/** Row measure policy (rowMeasurePolicy); each member delegates to the shared adapter bodies. */
public final class RowPolicies {
    private RowPolicies() { }

    public static ComposeValue measurePolicy(Object arrangement, Object alignment, Object composer, int changed) { return LayoutOps.rowPolicy(arrangement, alignment, composer); }
    public static ComposeValue rowMeasurePolicy(Object arrangement, Object alignment, Object composer, int changed) { return LayoutOps.rowPolicy(arrangement, alignment, composer); }
    public static ComposeValue rowPolicy(Object arrangement, Object alignment, Object composer, int changed) { return LayoutOps.rowPolicy(arrangement, alignment, composer); }
}
