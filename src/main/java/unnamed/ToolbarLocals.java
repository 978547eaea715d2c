/*
 * Made with staticCompositionLocalOf, so providing a new value recomposes the whole provided
 * subtree rather than tracking individual readers.
 */
package unnamed;

/** The CompositionLocal of the platform text toolbar provider. */
public final class ToolbarLocals {
    /** Holds the platform toolbar provider (null until provided). */
    public static final ComposeValue LOCAL_TOOLBAR = new ComposeValue(androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(() -> null));

    private ToolbarLocals() {}
}
