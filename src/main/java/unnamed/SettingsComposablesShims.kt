/*
 * Draws the small building blocks of the settings and home screens with Compose for TV: a styled
 * single-line text field, a one-line sync status, a keep-or-apply prompt, a dismissible notice,
 * and menu and version rows built on MenuItemRow. It also provides a modifier that drops key
 * releases whose press it never saw. Colours come from ColorShims as packed values turned into
 * Compose Colors, and text styles come from the TV Material theme. Apart from swallowRelease's
 * remembered set, nothing here holds state, so callers own every value and callback.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

/**
 * The app's small composables SettingsComposables calls (through TextFieldLayout, SyncLine,
 * MenuItemText, VersionRows): the dialogs' text field, the home screen's sync line, removal prompt
 * and notice, and the menus' rows.
 */
object SettingsComposablesShims {
    /**
     * A single-line field with its placeholder; Done runs [onDone], D-pad down focuses [next]. Keyboard type 3 is numbers,
     * 8 a PIN's (NumberPassword); a [secret] field shows dots; [tag] is its test tag.
     */
    @JvmStatic
    @Composable
    fun textField(value: String, onValueChange: (String) -> Unit, placeholder: String, modifier: Modifier, keyboardType: Int,
                  onDone: () -> Unit, focus: FocusRequester?, next: FocusRequester?, secret: Boolean, tag: String?) {
        // Modifier order matters: the background is drawn before the padding, so the 12 dp inset
        // lies inside the coloured area. The down-focus override and the test tag are added only
        // when given. Color(ULong) expects Compose's packed colour form, not an ARGB int.
        val field = modifier.fillMaxWidth().background(Color(ColorShims.surfaceVariant().toULong())).padding(12.dp)
            .let { if (next != null) it.focusProperties { down = next } else it }.let { if (tag != null) it.testTag(tag) else it }
        // The requester is attached last, and only when one is given. Any keyboard type other than
        // 3 or 8, e.g. 1, falls back to plain text, and the IME action is always Done. The
        // placeholder is drawn only while value is empty, and it is drawn before the inner field.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = if (focus != null) field.focusRequester(focus) else field,
            singleLine = true,
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = Color(ColorShims.onSurface().toULong())),
            keyboardOptions = KeyboardOptions(keyboardType = when (keyboardType) { 3 -> KeyboardType.Number; 8 -> KeyboardType.NumberPassword; else -> KeyboardType.Text }, imeAction = ImeAction.Done),
            visualTransformation = if (secret) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardActions = KeyboardActions(onDone = { onDone() }),
            decorationBox = { inner ->
                if (value.isEmpty()) Text(placeholder, color = Color(ColorShims.onSurfaceVariant().toULong()))
                inner()
            },
        )
    }

    /** The sync line: the last error (or the status label) and the worker's progress (nothing without a status). */
    @JvmStatic
    @Composable
    fun syncLine(present: Boolean, label: String?, progress: Any?, message: String?) {
        // Nothing is drawn when present is false, even if a message is set.
        if (!present) return
        // The message wins over the label, and progress appears only when it is a Number. E.g.
        // label "Syncing" with progress 40 gives "Syncing · 40%". With no message, no label and no
        // Number, the text is empty and nothing is drawn.
        val text = listOfNotNull(message ?: label, (progress as? Number)?.let { "$it%" }).joinToString(" \u00b7 ")
        if (text.isNotEmpty()) Text(text, style = MaterialTheme.typography.bodyMedium)
    }

    /** A refresh that would remove many channels waits for the user: keep the previous list or apply it. */
    @JvmStatic
    @Composable
    fun removalPrompt(removal: PendingRemoval, onKeep: () -> Unit, onApply: () -> Unit) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // removed is passed as the first format argument and before as the second.
            Text(stringResource(R.string.home_removal_message, removal.removed, removal.before), style = MaterialTheme.typography.bodyMedium)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                AppButton(stringResource(R.string.home_removal_keep), onKeep)
                AppButton(stringResource(R.string.home_removal_apply), onApply)
            }
        }
    }

    /** A one-time notice of the last sync, closed with OK. */
    @JvmStatic
    @Composable
    fun notice(notice: NoticeMessage, onClear: () -> Unit) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // rematched is passed as the first format argument and purged as the second.
            Text(stringResource(R.string.home_sync_notice, notice.rematched, notice.purged), style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 10.dp))
            AppButton(stringResource(R.string.settings_ok), onClear)
        }
    }

    /** A menu row: its label, checked (true) or unchecked (false) when it is a switch. */
    @JvmStatic
    @Composable
    fun menuItem(label: String, checked: Boolean?, focus: FocusRequester?, onClick: () -> Unit) {
        // A plain menu item is never marked selected and has no hint; a null checked means the row
        // is not a switch.
        MenuItemRow(label, false, focus, checked, null, onClick)
    }

    /** A stream version row (the live screen's other versions): selected and current are marked. */
    @JvmStatic
    @Composable
    fun versionRow(text: String, selected: Boolean, current: Boolean, focus: FocusRequester?, onClick: () -> Unit) {
        // The hint is shown only for the current version, while selected is passed through
        // unchanged.
        MenuItemRow(text, selected, focus, null, if (current) stringResource(R.string.live_other_version_hint_short) else null, onClick)
    }

    /** Consumes a key release whose press it did not see (the press that opened the menu). */
    @JvmStatic
    fun swallowRelease(): Modifier = Modifier.composed {
        // The set of pressed key codes is remembered at this place in the composition, so it
        // survives recomposition and starts empty each time the modifier enters the composition.
        val pressed = androidx.compose.runtime.remember { HashSet<Long>() }
        Modifier.onPreviewKeyEvent { event ->
            when (event.type) {
                // A press is recorded and passed on by returning false.
                KeyEventType.KeyDown -> { pressed.add(event.key.keyCode); false }
                // A release is consumed (true) only when no press of that key was recorded. E.g.
                // the Enter release that follows the press which opened the menu is swallowed,
                // while a later full press and release of Enter passes through.
                KeyEventType.KeyUp -> !pressed.remove(event.key.keyCode)
                else -> false
            }
        }
    }
}
