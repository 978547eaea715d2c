/*
 * typography forwards the composer unchanged to Visibility.typography and returns its result.
 */
package unnamed;

/** MaterialTheme (tv) under this name. */
public final class AppTheme {
    private AppTheme() {
    }

    public static Typography typography(Object composer) { return Visibility.typography(composer); }
}
