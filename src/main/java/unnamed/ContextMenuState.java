/*
 * Holds a provider's default menu composable and a mutable open flag, which ContextMenuCallback's
 * dispose handle resets to false.
 */
package unnamed;

/** Foundation's BasicTextContextMenuProvider: the default menu and whether a session is open. */
public final class ContextMenuState {
    public final ComposableLambdaImpl defaultMenu;
    /** Whether a menu session is open. */
    public boolean open;

    public ContextMenuState(ComposableLambdaImpl defaultMenu) { this.defaultMenu = defaultMenu; }
}
