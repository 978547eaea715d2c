/*
 * Holds a palette's eight packed colours as final longs, set once by the protected constructor.
 * The static getters read a different palette: the ColorPalette currently provided under
 * ColorsLocal.LOCAL in the composition.
 */
package unnamed;

/**
 * The theme's palette (LocalBribevikColors; packed Color values): its fields, as the guide screen
 * reads them, and its text colours read from the theme, as the sports card reads them.
 */
public class BribevikColors {
    public final long background;
    public final long surface;
    public final long surfaceVariant;
    public final long onSurface;
    public final long onSurfaceVariant;
    public final long accent;
    public final long live;
    public final long warning;

    protected BribevikColors(long background, long surface, long surfaceVariant, long onSurface, long onSurfaceVariant, long accent, long live, long warning) {
        this.background = background;
        this.surface = surface;
        this.surfaceVariant = surfaceVariant;
        this.onSurface = onSurface;
        this.onSurfaceVariant = onSurfaceVariant;
        this.accent = accent;
        this.live = live;
        this.warning = warning;
    }

    /**
     * Throws ClassCastException if that local holds anything but a ColorPalette; every getter goes
     * through here.
     */
    static ColorPalette palette(Composer composer) { return (ColorPalette) composer.consume(ColorsLocal.LOCAL); }

    public static long getLive(Composer composer) { return palette(composer).live; }

    /**
     * Secondary text is the palette's onSurfaceVariant.
     */
    public static long getSecondaryText(Composer composer) { return palette(composer).onSurfaceVariant; }

    /**
     * Tertiary text reuses the palette's accent field.
     */
    public static long getTertiaryText(Composer composer) { return palette(composer).accent; }
}
