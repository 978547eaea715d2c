/*
 * Shows the PIN dialog by handing a PinDialogContent body to DialogHost. PinSubmit adapts a plain
 * two-string callback into the SuspendBlock that the content takes for Save.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The parental PIN dialog (design system): the given body (PinDialogContent: title, optional
 * message, the current / new / confirm fields it asks for, the new field's label, the mismatch and
 * the error of the last attempt, Save and Cancel) in the dialog host. Save hands (current, new) to
 * [onSubmit], a function of the two texts; it is enabled once each field asked for holds 4 to 8
 * characters and the confirmation matches.
 */
@Composable
fun PinDialog(
    title: String,
    message: String?,
    askCurrent: Boolean,
    askPin: Boolean,
    askConfirm: Boolean,
    newPinLabel: String?,
    error: String?,
    confirmLabel: String,
    onSubmit: SuspendBlock,
    onDismiss: () -> Unit,
) {
    // Cancel and DialogHost both receive onDismiss, so both paths end in the same callback.
    val cancel = object : Refresher {
        override fun invoke(): Any? = onDismiss()
    }
    DialogHost(onDismiss) {
        PinDialogContent(askPin, askConfirm, title, message, askCurrent, newPinLabel, error, confirmLabel, onSubmit, cancel)
            .invoke(SessionFactory.INSTANCE, Composer.wrap(currentComposer), 0)
    }
}

/**
 * A PIN dialog's [onSubmit]: (current, new) to [block]. Typed as the dialog's SuspendBlock; it is
 * called directly, not as a coroutine.
 */
open class PinSubmit(private val block: (String, String) -> Unit) : SuspendBlock(3, null), Function2<Any?, Any?, Any?> {
    /**
     * Both arguments go through toString, so a null current text reaches block as the string
     * "null".
     */
    override fun invoke(current: Any?, pin: Any?): Any? = block(current.toString(), pin.toString())

    /**
     * The suspend path does nothing and returns Unit; the result argument is ignored.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = Unit
}
