/*
 * Adapts a long positional text-field call to SettingsComposablesShims.textField, turning each
 * loosely typed argument into the type that call takes. The callbacks are cast to Kotlin function
 * types, the modifier and composer are unwrapped, and both focus handles become focus requesters.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The dialogs' text field (SettingsComposablesShims.textField): value, onValueChange, placeholder,
 * modifier, secret, keyboard type (3 numbers, 8 a PIN), onDone, the field's focus requester and the one D-pad down
 * passes focus to (the dialog's Save), its test tag; the other
 * parameters are the R8-shrunk defaults.
 */
public final class TextFieldLayout {
    private TextFieldLayout() { }

    public static void textField(String value, Object onValueChange, String placeholder, Object modifier, Object label, boolean secret, int keyboardType,
            int imeAction, Provider3 onDone, boolean error, Object focus, Object nextFocus, boolean readOnly, Object tag, Object composer, int changed, int changed1,
            int defaults) {
        // A ClassCastException follows when onValueChange or onDone is not a Kotlin function of
        // the right arity, or when tag is not a String.
        SettingsComposablesShims.textField(value, (Function1) onValueChange, placeholder, Modifier2.real(modifier), keyboardType, (Function0) onDone,
                PassphraseFieldShims.requester(focus), PassphraseFieldShims.requester(nextFocus), secret, (String) tag, Composer.unwrap(composer), 0, 0);
    }
}
