/*
 * Builds a column measure policy by handing the arrangement, alignment and composer to
 * LayoutOps.columnPolicy and returning what it gives.
 */
package unnamed;

/** Column measure policy (columnMeasurePolicy); each member delegates to the shared adapter bodies. */
public final class ColumnMeasurer {
    private ColumnMeasurer() { }

    public static ComposeValue measurePolicy(Object arrangement, Object alignment, Object composer, int changed) { return LayoutOps.columnPolicy(arrangement, alignment, composer); }
}
