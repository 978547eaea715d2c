/*
 * Static pass-throughs to ModifierOps: one remembers a scroll state for the composer, and the
 * other applies that state to a modifier with the enabled flag.
 */
package unnamed;

/** Scrolling under this name: m0 is rememberScrollState, n0 is verticalScroll. */
public final class dg6 {
    private dg6() { }

    public static ComposeValue m0(Object composer) { return ModifierOps.rememberScrollState(composer); }

    public static Modifier2 n0(Object m, Object state, boolean enabled) { return ModifierOps.verticalScroll(m, state, enabled); }
}
