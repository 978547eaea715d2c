package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.bribevik.app.BribevikApplication

/**
 * Unlocking a locked Live category (LiveScreenKt.CategoryLockDialog): the prompt's PIN field holds
 * the typed PIN; confirm (EventLambda 5) checks it against the app's PIN (SyncRepository's
 * verifyPassword): right unlocks the session (unlockSession: the lists then hold the locked
 * categories' channels) and opens the category, wrong keeps the prompt and says so. The prompt's
 * flag (lockPromptError, read as "locked") picks its "Unlock category" text.
 */
object LiveCategoryUnlock {
    /** The typed PIN of the open prompt. */
    @JvmField val pin: ByteValue = ComposeOps.mutableStateOf("")

    /** The last PIN typed was wrong. */
    @JvmField val wrong: ByteValue = ComposeOps.mutableStateOf(false)

    @JvmStatic fun confirm(model: LiveViewModel) {
        val category = model.lockPromptCategory.value as ProgrammeItem? ?: return
        val typed = pin.value as String
        val passwords = (model.playbackController.context.applicationContext as BribevikApplication).container.syncRepository.get() as SyncRepository
        model.viewModelScope.launch {
            val right = passwords.verifyPassword(typed)
            pin.value = ""
            wrong.value = !right
            if (right) {
                passwords.unlockSession()
                model.lockPromptCategory.value = null
                model.lockPromptError.value = false
                model.groupFilter.value = GroupFilter(category.key)
                model.groupSelections.emit(category.key)
            }
        }
    }

}

/** The category prompt's PIN field (CategoryLockContent draws it above the buttons); says when the last PIN was wrong. */
@Composable
fun LivePinField() {
    val wrong = LiveCategoryUnlock.wrong.value == true
    val focus = androidx.compose.ui.platform.LocalFocusManager.current
    Column(Modifier.width(320.dp).offset(y = (-140).dp)) {
        BasicTextField(
            value = LiveCategoryUnlock.pin.value as String,
            onValueChange = { text -> LiveCategoryUnlock.pin.value = text.filter(Char::isDigit).take(8) },
            // DOWN leaves the field for the prompt's buttons (a single-line field keeps the D-pad otherwise).
            modifier = Modifier.onPreviewKeyEvent { it.key == Key.DirectionDown && it.type == KeyEventType.KeyDown && focus.moveFocus(FocusDirection.Down) }.testTag("live_pin").background(Color(0xFF303030)).padding(10.dp),
            textStyle = TextStyle(color = Color.White, fontSize = 18.sp),
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        )
        if (wrong) BasicText("Wrong PIN", style = TextStyle(color = Color(0xFFFF6666), fontSize = 14.sp))
    }
}
