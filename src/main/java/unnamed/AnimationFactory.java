/*
 * rowPolicy forwards the arrangement, alignment and composer to LayoutOps.rowPolicy and returns
 * its RowPolicy.
 */
package unnamed;

/** rowMeasurePolicy(arrangement, alignment) under the programme dialog's name. */
public final class AnimationFactory {
    private AnimationFactory() {}

    public static RowPolicy rowPolicy(Object arrangement, Object alignment, Object composer, int changed) { return LayoutOps.rowPolicy(arrangement, alignment, composer); }
}
