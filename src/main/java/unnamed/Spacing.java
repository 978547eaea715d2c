/*
 * Reads the overscan margins and the TV flag from the current composition; isCompact is just the
 * negation of isTv, so every device that is not a TV counts as compact.
 */
package unnamed;

/** The settings screen's margins (the overscan ones) and whether the layout is the compact one (not TV). */
public final class Spacing {
    private Spacing() { }

    public static float screenHorizontal(Composer composer) { return BribevikDimensKt.getOverscanHorizontal(composer); }
    public static float screenVertical(Composer composer) { return BribevikDimensKt.getOverscanVertical(composer); }
    public static boolean isCompact(Composer composer) { return !BribevikDimensKt.isTv(composer); }
}
