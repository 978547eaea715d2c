/*
 * Offers three names for one operation. Each passes the arrangement, alignment and composer to
 * LayoutOps.columnPolicy, so all three give the same policy for the same arguments.
 */
package unnamed;

/** Column measure policy (columnMeasurePolicy); each member delegates to the shared adapter bodies. */
public final class ColumnPolicies {
    private ColumnPolicies() { }

    public static ComposeValue columnMeasurePolicy(Object arrangement, Object alignment, Object composer, int changed) { return LayoutOps.columnPolicy(arrangement, alignment, composer); }
    public static ComposeValue measurePolicy(Object arrangement, Object alignment, Object composer, int changed) { return LayoutOps.columnPolicy(arrangement, alignment, composer); }
    public static ComposeValue columnPolicy(Object arrangement, Object alignment, Object composer, int changed) { return LayoutOps.columnPolicy(arrangement, alignment, composer); }
}
