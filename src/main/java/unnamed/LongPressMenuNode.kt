/*
 * Handles keys only in the bubbling phase. onPreKeyEvent declines everything, so the focused
 * element sees a key first, and onKeyEvent consumes only the long-press down event of the centre
 * or Enter key.
 */
package unnamed

import android.view.KeyEvent as NativeKeyEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyInputModifierNode

/**
 * Node of LongPressMenuElement: a long press of the D-pad centre (or Enter) opens the menu through
 * onLongPress and consumes the key.
 */
internal class LongPressMenuNode : Modifier.Node(), KeyInputModifierNode {
    var onLongPress: Refresher? = null

    override fun onKeyEvent(event: KeyEvent): Boolean {
        val native = event.nativeKeyEvent
        val center = native.keyCode == NativeKeyEvent.KEYCODE_DPAD_CENTER || native.keyCode == NativeKeyEvent.KEYCODE_ENTER
        // Only the repeated ACTION_DOWN that Android flags as a long press passes. A short press
        // and the ACTION_UP that follows return false and travel on.
        if (!center || native.action != NativeKeyEvent.ACTION_DOWN || !native.isLongPress) return false
        onLongPress?.refresh()
        // The key is consumed even when onLongPress is null.
        return true
    }

    override fun onPreKeyEvent(event: KeyEvent): Boolean = false
}
