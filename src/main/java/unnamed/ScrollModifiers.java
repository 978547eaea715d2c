/*
 * Static forwarders to ModifierOps for remembered scroll state and the vertical and horizontal
 * scroll modifiers, plus one shared default menu lambda. The bodies are the same as Scrolling's,
 * with horizontalScroll added; every argument is passed through unchanged.
 */
package unnamed;

/** rememberScrollState and Modifier.vertical/horizontalScroll; each member delegates to the shared adapter bodies. */
public final class ScrollModifiers {
    private ScrollModifiers() { }

    /** The default text context menu (the same lambda as Header.sharedCache). */
    public static final ComposableLambdaImpl DEFAULT_MENU = new ComposableLambdaImpl(-1131826196, false, new ByteConfig((byte) 15));
    public static ComposeValue rememberScrollState(Object composer) { return ModifierOps.rememberScrollState(composer); }
    public static Modifier2 verticalScroll(Object m, Object state, boolean enabled) { return ModifierOps.verticalScroll(m, state, enabled); }
    public static Modifier2 horizontalScroll(Object m, Object state, boolean enabled) { return ModifierOps.horizontalScroll(m, state, enabled); }
}
