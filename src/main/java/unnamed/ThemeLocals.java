/*
 * Three aliases of the same ColorsLocal.colors object, so reading any of them in composition
 * yields the same palette.
 */
package unnamed;

/** The theme's composition locals under this name: the palette (LocalBribevikColors). */
public final class ThemeLocals {
    private ThemeLocals() { }

    public static final ComposeValue colors = ColorsLocal.colors;
    public static final ComposeValue LocalColors = ColorsLocal.colors;

    /** The palette under the guide screen's name (read as BribevikColors). */
    public static final ComposeValue LOCAL_COLORS = ColorsLocal.colors;
}
