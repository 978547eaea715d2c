/*
 * Reads colours from the theme palette supplied through ColorsLocal: each getter consumes that
 * local through the given composer and returns one packed colour field, so it only works during
 * composition with a Composer argument, and anything else fails the cast. Several names return the
 * same field: primary and onSurface, accent and getAccent, and secondary, onSurfaceVariant and
 * getOnSurfaceVariant.
 */
package unnamed;

/** The design system's content colours read from the theme's colours. */
public final class ContentColor {
    private ContentColor() {}

    /** The theme's text colour on surfaces. */
    public static long primary(Object composer) { return ((ColorPalette) ((Composer) composer).consume(ColorsLocal.LOCAL)).onSurface; }

    /** The theme's secondary text colour. */
    public static long secondary(Object composer) { return ((ColorPalette) ((Composer) composer).consume(ColorsLocal.LOCAL)).onSurfaceVariant; }

    public static long onSurface(Object composer) { return primary(composer); }

    public static long onSurfaceVariant(Object composer) { return secondary(composer); }

    public static long accent(Object composer) { return ((ColorPalette) ((Composer) composer).consume(ColorsLocal.LOCAL)).accent; }

    /** The same roles as Compose property getters (the archive dialog's surface, accent, secondary text). */
    public static long getSurface(Object composer) { return ((ColorPalette) ((Composer) composer).consume(ColorsLocal.LOCAL)).surface; }

    public static long getAccent(Object composer) { return accent(composer); }

    public static long getOnSurfaceVariant(Object composer) { return secondary(composer); }

    /** The theme's warning colour (the PIN dialog's mismatch and error lines). */
    public static long getWarning(Object composer) { return ((ColorPalette) ((Composer) composer).consume(ColorsLocal.LOCAL)).warning; }
}
