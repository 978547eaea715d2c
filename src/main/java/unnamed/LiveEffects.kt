/*
 * Provides the suspending helpers that the Live screen's effect blocks await: scrolling a lazy
 * list, focusing a row after a frame, and resetting the scroll when the category changes.
 * Arguments arrive as Any? and are unwrapped with ComposeValue.real before the Compose cast.
 * scrollAndFocus chains scrollTo and requestFocus in that order, so the focus request always comes
 * after the scroll and one frame.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

/** The suspending steps of the Live screen's effects (LiveBlock subclasses call them). */
object LiveEffectOps {
    /** After the next frame (the target is laid out), focus [requester]; a requester not attached yet is left alone. */
    @JvmStatic suspend fun requestFocus(requester: Any?) {
        // Suspends until the next frame, so a row that was just scrolled into place has been
        // composed before its requester is asked.
        withFrameNanos { }
        // FocusRequester.requestFocus throws when no modifier uses the requester yet, and
        // runCatching turns that, or a failed cast, into a no-op.
        runCatching { (ComposeValue.real(requester) as FocusRequester).requestFocus() }
    }

    /** Scroll the list to [index] (with [offset]) at once. */
    @JvmStatic suspend fun scrollTo(listState: Any?, index: Int, offset: Int) {
        (ComposeValue.real(listState) as LazyListState).scrollToItem(index.coerceAtLeast(0), offset)
    }

    /** Scroll to [index], then focus the row's [requester]. */
    @JvmStatic suspend fun scrollAndFocus(listState: Any?, index: Int, requester: Any?) {
        // A negative index skips scrolling, but the focus is still requested.
        if (index >= 0) scrollTo(listState, index, 0)
        requestFocus(requester)
    }

    /** Another category: the list starts at its top; the same one (a recreation) keeps its place. */
    @JvmStatic suspend fun restoreGroupScroll(groupKey: String?, listState: Any?, savedKey: ValueHolder3) {
        // Example: with "news" saved and "sports" passed, the method stores "sports" and scrolls
        // to row 0. A later call with "sports" does nothing. A null key is compared like any other
        // value.
        if (savedKey.getValue() != groupKey) {
            savedKey.setValue(groupKey)
            scrollTo(listState, 0, 0)
        }
    }
}
