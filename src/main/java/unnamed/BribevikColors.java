package unnamed;

/** The palette's text colours read from the theme (LocalBribevikColors), as the sports card reads them. */
public class BribevikColors {
    protected BribevikColors() { }

    static ColorPalette palette(Composer composer) { return (ColorPalette) composer.consume(ColorsLocal.LOCAL); }

    public static long getLive(Composer composer) { return palette(composer).live; }

    public static long getSecondaryText(Composer composer) { return palette(composer).onSurfaceVariant; }

    public static long getTertiaryText(Composer composer) { return palette(composer).accent; }
}
