/*
 * render and show are interchangeable. Both forward the text, action, modifier, enabled flag,
 * icon, primary flag, composer and mask to DesignOps.button.
 */
package unnamed;

/** The dialog/action button (render, show) under this name; see {@link DesignOps}. */
public final class ActionButton {
    private ActionButton() { }

    public static void render(String text, Object onClick, Object modifier, boolean enabled, Object icon, boolean primary, Object composer, int changed, int mask) {
        DesignOps.button(text, onClick, modifier, enabled, icon, primary, composer, mask);
    }

    public static void show(String text, Object onClick, Object modifier, boolean enabled, Object icon, boolean primary, Object composer, int changed, int mask) {
        DesignOps.button(text, onClick, modifier, enabled, icon, primary, composer, mask);
    }
}
