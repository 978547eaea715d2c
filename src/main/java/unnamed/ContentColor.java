package unnamed;

/** The design system's content colours read from the theme's colours. */
public final class ContentColor {
    private ContentColor() {}

    /** The theme's text colour on surfaces. */
    public static long primary(Object composer) { return ((ColorPalette) ((Composer) composer).consume(ColorsLocal.LOCAL)).onSurface; }

    /** The theme's secondary text colour. */
    public static long secondary(Object composer) { return ((ColorPalette) ((Composer) composer).consume(ColorsLocal.LOCAL)).onSurfaceVariant; }
}
