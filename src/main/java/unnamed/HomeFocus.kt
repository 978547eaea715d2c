/*
 * Builds a focus-tracking modifier for a home card. It looks up or creates the card's
 * FocusRequester in the shared map, attaches it, and writes the key into the shared holder
 * whenever the card gains focus.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.FocusRequester as RealFocusRequester

/**
 * HomeScreen's trackFocus: the card with [key] gets its FocusRequester from [requesters] (made
 * once per key, so the screen can give focus back to it) and writes [key] to [focused] when it
 * gains focus (the screen's wallpaper and restored focus follow that state).
 */
object HomeFocus {
    @JvmStatic
    fun trackFocus(requesters: MutableMap<Any?, Any?>, focused: ValueHolder3, key: String): Modifier2 {
        val requester = requesters.getOrPut(key) { RealFocusRequester() } as RealFocusRequester
        return Modifier2(Modifier.focusRequester(requester).onFocusChanged { if (it.isFocused) focused.setValue(key) })
    }
}
