/*
 * Runs the player's jump-to-time dialog. JumpToTimeState is an immutable value: typed, select and
 * move each return an updated copy. typed writes the digit at index and moves index right, capped
 * at 5, so typing 7 into "000000" at index 5 gives "000007" with index still 5. typed and move
 * also bump requestKey, and the dialog's focus effect keyed on it focuses the requester at index.
 * That field's onFocusChanged then reports through onSelect, keeping the state and the real focus
 * in line. DialogActions turns raw keys into the cancel, go and digit callbacks.
 */
package unnamed

import android.view.KeyEvent as NativeKeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

/*
 * The player's jump to time (PlayerScreen.kt's JumpToTimeDialog around ScreenComposable's dialog
 * content): its state, its key handler and its digit fields.
 */

/**
 * The jump dialog's state: six digit fields h h : m m : s s ([digits]), the field in focus ([index];
 * the dialog's focus effect moves the focus there whenever [requestKey] changes), and the player's
 * position and duration when it opened.
 */
data class JumpToTimeState(
    @JvmField val digits: String = "000000",
    @JvmField val index: Int = 0,
    @JvmField val requestKey: Int = 0,
    @JvmField val positionMs: Long = 0L,
    @JvmField val durationMs: Long = 0L,
) {
    /** [digit] typed into the focused field; the focus moves on to the next one. */
    fun typed(digit: Int): JumpToTimeState =
        copy(digits = digits.replaceRange(index, index + 1, digit.toString()), index = (index + 1).coerceAtMost(5), requestKey = requestKey + 1)

    /** Field [field] took the focus. */
    fun select(field: Int): JumpToTimeState = copy(index = field)

    /** The field [delta] to the left (-1) or right (1) of the focused one takes the focus; null past the ends. */
    fun move(delta: Int): JumpToTimeState? = (index + delta).takeIf { it in 0..5 }?.let { copy(index = it, requestKey = requestKey + 1) }

    /** The typed time as h:m:s (ChannelUtils.toPosition reads it). */
    val text: String get() = "${digits.substring(0, 2)}:${digits.substring(2, 4)}:${digits.substring(4)}"
}

/**
 * The jump dialog's key handler (Modifier.onKeyEvent on its panel): Back cancels; while [focused]
 * (a digit field holds the focus) a number key types into it and Enter/OK goes.
 */
class DialogActions(private val onCancel: uf2, private val onGo: uf2, private val onDigit: wf2, private val focused: pw4) : wf2 {
    /**
     * Reads the Android event behind the Compose KeyEvent and answers whether it was consumed.
     * Callbacks fire only on ACTION_DOWN, but the up event of a handled key also returns true, so
     * neither half of the press reaches other handlers.
     */
    override fun b(a: Any?): Any? {
        val event = (a as KeyEvent).nativeKeyEvent
        val code = event.keyCode
        val down = event.action == NativeKeyEvent.ACTION_DOWN
        // Maps top-row and numpad keys to their digit; for example, KEYCODE_NUMPAD_7 minus
        // KEYCODE_NUMPAD_0 gives 7. Any other key gives -1, so the digit branch below does not
        // match.
        val digit = when (code) {
            in NativeKeyEvent.KEYCODE_0..NativeKeyEvent.KEYCODE_9 -> code - NativeKeyEvent.KEYCODE_0
            in NativeKeyEvent.KEYCODE_NUMPAD_0..NativeKeyEvent.KEYCODE_NUMPAD_9 -> code - NativeKeyEvent.KEYCODE_NUMPAD_0
            else -> -1
        }
        // Enter, the D-pad centre and numpad Enter all count as go.
        val enter = code == NativeKeyEvent.KEYCODE_ENTER || code == NativeKeyEvent.KEYCODE_DPAD_CENTER || code == NativeKeyEvent.KEYCODE_NUMPAD_ENTER
        return when {
            // Back is tested before the focus flag, so it cancels the dialog even when no digit
            // field holds focus.
            code == NativeKeyEvent.KEYCODE_BACK -> { if (down) onCancel.d(); true }
            // A false or null flag leaves digits and Enter unhandled, so they go to whichever
            // control has focus.
            focused.value != true -> false
            digit >= 0 -> { if (down) onDigit.b(digit); true }
            enter -> { if (down) onGo.d(); true }
            else -> false
        }
    }
}

/**
 * The six digit fields (JumpTimeContent): each focusable through its requester in [requesters],
 * the focused one drawn in the accent; [focused] follows whether one of them holds the focus. A
 * field taking the focus goes to [onSelect] (its index); left/right go to [onMove] (-1/1), which
 * answers whether it moved.
 */
@Composable
fun JumpDigits(focused: pw4, state: JumpToTimeState, requesters: List<*>, onSelect: wf2, onMove: wf2) {
    val onSurface = Color(ColorShims.onSurface().toULong())
    // The Row's hasFocus is true while any child field is focused, so the flag means "some digit
    // field is focused", which is the condition DialogActions checks.
    Row(Modifier.onFocusChanged { focused.setValue(it.hasFocus) }, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
        // A colon is drawn before fields 2 and 4, laying the six digits out as hh:mm:ss.
        state.digits.forEachIndexed { field, digit ->
            if (field == 2 || field == 4) Text(":", style = MaterialTheme.typography.headlineSmall, color = onSurface)
            // Each iteration sits at its own place in the composition, so each of the six fields
            // keeps a separate isFocused flag.
            var isFocused by remember { mutableStateOf(false) }
            // When DesignOps.focus gives null for this field's requester, FocusRequester.Default
            // is used so the field still composes.
            Box(
                Modifier.focusRequester(DesignOps.focus(requesters[field]) ?: FocusRequester.Default)
                    .onFocusChanged { isFocused = it.isFocused; if (it.isFocused) onSelect.b(field) }
                    .onKeyEvent { event ->
                        val delta = when (event.key) { Key.DirectionLeft -> -1; Key.DirectionRight -> 1; else -> 0 }
                        // Only a key-down of Left or Right is consumed, and only when onMove
                        // answers true. Otherwise, for example at field 0 going left, the event is
                        // left to Compose's own focus handling.
                        delta != 0 && event.type == KeyEventType.KeyDown && onMove.b(delta) == true
                    }
                    .focusable()
                    .background(Color((if (isFocused) ColorShims.accent() else ColorShims.surfaceVariant()).toULong()))
                    .padding(horizontal = 12.dp, vertical = 8.dp),
            ) {
                // Shows this field's single character of state.digits; the background above turns
                // to the accent while isFocused is true.
                Text(digit.toString(), style = MaterialTheme.typography.headlineSmall, color = onSurface)
            }
        }
    }
}
