/*
 * Builds a column measure policy: the arrangement, alignment and composer go to
 * LayoutOps.columnPolicy, and its wrapped result is returned.
 */
package unnamed;

/** Column measure policy (columnMeasurePolicy); each member delegates to the shared adapter bodies. */
public final class ColumnLayouts {
    private ColumnLayouts() { }

    public static ComposeValue columnMeasurePolicy(Object arrangement, Object alignment, Object composer, int changed) { return LayoutOps.columnPolicy(arrangement, alignment, composer); }
}
