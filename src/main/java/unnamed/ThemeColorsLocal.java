/*
 * Exposes ColorsLocal.LOCAL as a static field. key refers to the same object, not a copy.
 */
package unnamed;

/** LocalBribevikColors (the theme's colours) as the diagnostics screen reads it. */
public final class ThemeColorsLocal {
    public static final ComposeValue key = ColorsLocal.LOCAL;

    private ThemeColorsLocal() { }
}
