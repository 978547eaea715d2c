/*
 * Adapts a Java call that carries the Compose text field's full argument list to
 * PassphraseFieldShims.field. Only value, onValueChange, label, modifier, the two focus targets
 * and the test tag are passed on.
 */
package unnamed;

/**
 * The passphrase text field of the backup dialog (value, onValueChange, label, modifier, ..., focus
 * requester, next focus, ..., test tag); the unused slots keep the call's shape.
 */
public final class PassphraseField {
    private PassphraseField() {
    }

    @SuppressWarnings("unchecked")
    public static void show(String value, Object onValueChange, String label, Object modifier, Object placeholder, boolean singleLine, int keyboardType,
            int imeAction, Object keyboardActions, boolean readOnly, Object focus, Object nextFocus, boolean autoFocus, String testTag, Object composer,
            int changed, int changed1, int mask) {
        // onValueChange is cast to a one-argument function with no check of its argument types.
        // The focus objects go through requester, so null stays null.
        PassphraseFieldShims.field(value, (kotlin.jvm.functions.Function1<String, kotlin.Unit>) (Object) onValueChange, label, Modifier2.real(modifier),
            PassphraseFieldShims.requester(focus), PassphraseFieldShims.requester(nextFocus), testTag, Composer.unwrap(composer), 0);
    }
}
