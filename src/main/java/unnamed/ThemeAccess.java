/*
 * Forwards the composer to Visibility.typography and returns the typography it yields.
 */
package unnamed;

/** MaterialTheme.typography (the theme's {@link Typography}). */
public final class ThemeAccess {
    private ThemeAccess() { }

    public static Typography typography(Object composer) { return Visibility.typography(composer); }
}
