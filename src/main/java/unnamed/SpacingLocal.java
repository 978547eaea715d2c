/*
 * Without a provider the local yields Quad.DEFAULT; because it is static, a newly provided value
 * recomposes the whole provided subtree.
 */
package unnamed;

/** The CompositionLocal of the design system's spacing (Quad). */
public final class SpacingLocal {
    public static final ComposeValue LOCAL_SPACING = new ComposeValue(androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(() -> Quad.DEFAULT));

    private SpacingLocal() {}
}
