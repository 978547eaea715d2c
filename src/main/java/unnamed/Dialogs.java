package unnamed;

import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Compose ui's Dialog(onDismissRequest, content) with default DialogProperties. */
public final class Dialogs {
    private Dialogs() { }

    @SuppressWarnings("unchecked")
    public static void Dialog(Object onDismiss, Object content, Object composer, int changed) {
        // A body that takes a scope (the guide's ProgramDialogContent) gets the dialog's box scope.
        if (content instanceof ComposableLambda2 && ((ComposableLambda2) content).arity == 3) { DesignOps.dialog(onDismiss, content, composer); return; }
        AndroidDialog_androidKt.Dialog((Function0<kotlin.Unit>) onDismiss, new DialogProperties(),
                (Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) content, Composer.unwrap(composer), 0, 0);
    }
}
