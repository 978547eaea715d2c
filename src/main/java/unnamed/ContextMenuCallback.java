/*
 * Supplies the effect body for a context-menu provider: when the effect starts it returns a
 * dispose handle that clears the menu's open flag.
 */
package unnamed;

/** The DisposableEffect body of rememberBasicTextContextMenu. */
public final class ContextMenuCallback implements UnaryCallback {
    public final ContextMenuState menu;

    public ContextMenuCallback(ContextMenuState menu, byte kind) { this.menu = menu; }

    /** DisposableEffect(menu): closes an open session when the provider leaves. */
    @Override
    public Object invoke(Object scope) {
        // The lambda runs only on dispose, so an open session stays open while the provider
        // remains composed.
        return (androidx.compose.runtime.DisposableEffectResult) () -> menu.open = false;
    }
}
