package unnamed;

import kotlin.Unit;

/** The design system's PIN dialog ({@link PinDialogKt#PinDialog}) as the settings screen calls it. */
public final class PinDialogs {
    private PinDialogs() { }

    @SuppressWarnings("unchecked")
    public static void pinDialog(String title, String message, boolean askCurrent, boolean askPin, boolean askConfirm, String subtitle, String error,
            String confirmLabel, Object onSubmit, Object onDismiss, Object composer, int changed) {
        kotlin.jvm.functions.Function3<Object, Object, Object, Object> submit = (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) onSubmit;
        PinDialogKt.PinDialog(title, message, askCurrent, askPin, askConfirm, subtitle, error, confirmLabel,
                (current, pin, confirm) -> {
                    submit.invoke(current, pin, confirm);
                    return Unit.INSTANCE;
                }, DesignOps.action(onDismiss), Composer.unwrap(composer), 0);
    }
}
