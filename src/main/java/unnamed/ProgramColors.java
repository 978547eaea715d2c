/*
 * Reads the current theme palette from the composer on every call and returns one of its colours
 * as a long: surfaceVariant, onSurface or onSurfaceVariant.
 */
package unnamed;

/** The guide's programme block colours from the theme palette: the block on the surface variant, title and time as on surfaces. */
public final class ProgramColors {
    private ProgramColors() { }

    public static long background(Composer composer) { return BribevikColors.palette(composer).surfaceVariant; }

    public static long titleColor(Composer composer) { return BribevikColors.palette(composer).onSurface; }

    public static long timeColor(Composer composer) { return BribevikColors.palette(composer).onSurfaceVariant; }
}
