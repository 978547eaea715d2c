/*
 * Draws one menu row by adapting the caller's loosely typed arguments to
 * SettingsComposablesShims.menuItem.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A card menu's row (SettingsComposablesShims.menuItem). */
public final class MenuItemText {
    private MenuItemText() { }

    /**
     * onClick must also be a Function0 or the cast throws ClassCastException; 0 is always passed
     * as the changed flags.
     */
    public static void show(String label, Boolean checked, Object focus, Provider3 onClick, Object composer, int changed) {
        SettingsComposablesShims.menuItem(label, checked, PassphraseFieldShims.requester(focus), (Function0) onClick, Composer.unwrap(composer), 0);
    }
}
