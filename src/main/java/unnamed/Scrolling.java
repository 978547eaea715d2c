/*
 * Static forwarders to ModifierOps for remembered scroll state and the vertical scroll modifier,
 * without the horizontal variant.
 */
package unnamed;

/** rememberScrollState and Modifier.verticalScroll; each member delegates to the shared adapter bodies. */
public final class Scrolling {
    private Scrolling() { }

    public static ComposeValue rememberScrollState(Object composer) { return ModifierOps.rememberScrollState(composer); }
    public static Modifier2 verticalScroll(Object m, Object state, boolean enabled) { return ModifierOps.verticalScroll(m, state, enabled); }
}
