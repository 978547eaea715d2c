package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

/**
 * The parental PIN dialog (design system): title, optional message and subtitle, the PIN fields the
 * prompt asks for (current, new, confirm), the error of the last attempt, and confirm/cancel.
 * Confirm hands (current, new, confirm) to [onSubmit]; fields not asked for are empty.
 */
@Composable
fun PinDialog(
    title: String,
    message: String?,
    askCurrent: Boolean,
    askPin: Boolean,
    askConfirm: Boolean,
    subtitle: String?,
    error: String?,
    confirmLabel: String,
    onSubmit: (String, String, String) -> Unit,
    onDismiss: () -> Unit,
) {
    var current by remember { mutableStateOf("") }
    var pin by remember { mutableStateOf("") }
    var confirm by remember { mutableStateOf("") }
    DialogHost(onDismiss) {
        Column(
            modifier = Modifier.widthIn(max = 480.dp).background(Color(ColorShims.surface().toULong()), RoundedCornerShape(16.dp)).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(text = title, style = MaterialTheme.typography.titleLarge)
            message?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
            subtitle?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
            // The first field takes the focus; Enter moves to the next field, and submits on the last.
            val submit = { onSubmit(current, pin, confirm) }
            if (askCurrent) PinField(current, "pin_current", true, if (askPin || askConfirm) null else submit) { current = it }
            if (askPin) PinField(pin, "pin_new", !askCurrent, if (askConfirm) null else submit) { pin = it }
            if (askConfirm) PinField(confirm, "pin_confirm", !askCurrent && !askPin, submit) { confirm = it }
            error?.let { Text(text = it, style = MaterialTheme.typography.bodySmall, color = Color(0xFFE57373)) }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                AppButton(text = confirmLabel, onClick = { onSubmit(current, pin, confirm) }, primary = true)
                AppButton(text = stringResource(R.string.pin_dialog_cancel), onClick = onDismiss)
            }
        }
    }
}

@Composable
private fun PinField(value: String, tag: String, first: Boolean, onDone: (() -> Unit)?, onChange: (String) -> Unit) {
    val focus = remember { FocusRequester() }
    if (first) LaunchedEffect(Unit) { focus.requestFocus() }
    BasicTextField(
        value = value,
        onValueChange = { text -> onChange(text.filter(Char::isDigit).take(8)) },
        modifier = Modifier.fillMaxWidth().background(Color(ColorShims.surfaceVariant().toULong()), RoundedCornerShape(8.dp)).padding(12.dp).testTag(tag).focusRequester(focus),
        singleLine = true,
        keyboardActions = KeyboardActions(onDone = { onDone?.invoke() }),
        textStyle = TextStyle(color = Color(ColorShims.onSurface().toULong())),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = if (onDone == null) ImeAction.Next else ImeAction.Done),
        visualTransformation = PasswordVisualTransformation(),
    )
}
