/*
 * Returns a fill-max-size modifier, started from the empty Modifier, on every call.
 */
package unnamed;

/** The settings page's modifier: fill the content area. */
public final class PageModifiers {
    private PageModifiers() { }

    public static Modifier2 create() { return SizeModifiers.fillMaxSize(androidx.compose.ui.Modifier.Companion); }
}
