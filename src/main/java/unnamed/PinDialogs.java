/*
 * Adapts untyped Java arguments to PinDialog. onSubmit must already be a SuspendBlock, onDismiss
 * goes through DesignOps.action and the composer is unwrapped.
 */
package unnamed;

/** The design system's PIN dialog ({@link PinDialogKt#PinDialog}) as the settings screen calls it. */
public final class PinDialogs {
    private PinDialogs() { }

    public static void pinDialog(String title, String message, boolean askCurrent, boolean askPin, boolean askConfirm, String newPinLabel, String error,
            String confirmLabel, Object onSubmit, Object onDismiss, Object composer, int changed) {
        // An onSubmit that is not a SuspendBlock fails here with ClassCastException.
        PinDialogKt.PinDialog(title, message, askCurrent, askPin, askConfirm, newPinLabel, error, confirmLabel, (SuspendBlock) onSubmit,
                DesignOps.action(onDismiss), Composer.unwrap(composer), 0);
    }
}
