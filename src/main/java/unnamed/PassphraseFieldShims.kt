/*
 * Builds the passphrase field in Compose. requester turns the focus objects that PassphraseField
 * receives into Compose FocusRequesters. field lays a label over a masked single-line
 * BasicTextField and wires the IME action to the next requester. DialogShapes holds the dialog's
 * corner shape wrapped as a ComposeValue.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

/** The Compose side of PassphraseField and ModifierExtras.focusTarget. */
object PassphraseFieldShims {
    /** The real FocusRequester behind a FocusRequester adapter or a ComposeValue (null stays null). */
    @JvmStatic
    fun requester(target: Any?): FocusRequester? = when (target) {
        // Any target that is neither null nor an adapter must unwrap to a Compose FocusRequester,
        // or the cast throws ClassCastException.
        null -> null
        is unnamed.FocusRequester -> target.real()
        else -> ComposeValue.real(target) as FocusRequester
    }

    /** A masked single-line field under its label; Next moves focus to [next], or Done without one. */
    @JvmStatic
    @Composable
    fun field(value: String, onValueChange: (String) -> Unit, label: String, modifier: Modifier, focus: FocusRequester?, next: FocusRequester?, tag: String?) {
        // The caller's modifier sizes the whole column, label included; the text field gets its
        // own modifier below.
        Column(modifier.fillMaxWidth()) {
            BasicText(label)
            var fieldModifier: Modifier = Modifier.fillMaxWidth().padding(top = 4.dp)
            // focusRequester and testTag are chained only when given, so a null focus or tag
            // leaves the field without them.
            if (focus != null) fieldModifier = fieldModifier.focusRequester(focus)
            if (tag != null) fieldModifier = fieldModifier.testTag(tag)
            // Only onNext has an action. When next is absent the key shows Done, and no onDone
            // action is set here.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = fieldModifier,
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = if (next != null) ImeAction.Next else ImeAction.Done),
                keyboardActions = KeyboardActions(onNext = { next?.requestFocus() }),
            )
        }
    }
}

/** The dialog's panel shape. */
object DialogShapes {
    /**
     * 12 dp rounded corners, wrapped once and shared by every caller.
     */
    @JvmField
    val ROUNDED = ComposeValue(androidx.compose.foundation.shape.RoundedCornerShape(12.dp))
}
