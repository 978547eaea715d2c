/*
 * Builds a column measure policy through LayoutOps and wraps the resulting ComposeValue in a
 * Fuzzy. The changed flags play no part.
 */
package unnamed;

/** columnMeasurePolicy(arrangement, alignment) under the programme dialog's name. */
public final class RippleFactory {
    private RippleFactory() {}

    public static Fuzzy columnPolicy(Object arrangement, Object alignment, Object composer, int changed) { return new Fuzzy(ComposeValue.real(LayoutOps.columnPolicy(arrangement, alignment, composer))); }
}
