/*
 * Adds a color background or a focus requester to any modifier form, returning a new wrapper.
 */
package unnamed;

/** Modifier.background(color, shape) and Modifier.focusRequester under these names. */
public final class ModifierExtras {
    private ModifierExtras() {
    }

    public static Modifier2 background(Object m, long color, Object shape) { return ModifierOps.background(m, color, shape); }

    /** focusRequester(target): a FocusRequester adapter or a ComposeValue holding the real one. */
    public static Modifier2 focusTarget(Object m, Object target) {
        // Unlike ModifierOps.focusRequester, the target goes through
        // PassphraseFieldShims.requester, so both accepted forms reach the real FocusRequester.
        return new Modifier2(androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(Modifier2.real(m), PassphraseFieldShims.requester(target)));
    }
}
