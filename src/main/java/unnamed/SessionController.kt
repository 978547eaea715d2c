/*
 * Supports bringing the selected item of a lazy list into view and focusing it. SlotTracker
 * scrolls to an index, SelectionProbe reports whether the item with a given key is currently
 * visible, ReadyCheck accepts every value so Flow.first returns the first emission, and
 * QuietCloser requests focus on a requester. Visibility is checked by key because a FocusRequester
 * can only take focus once its item is composed.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState

/**
 * What PinContinuation kind 0 reads of CurrentItemResolver (still on build/not-compiled.txt):
 * [slots] its list state (session), [selection] its selected id (selectedIdProvider), [handle]
 * the selected item's FocusRequester (selectedState).
 */
interface SessionController {
    val slots: LazyListState
    val selection: Provider3
    val handle: FocusRequester
}

/** Scrolls the list to the item (LazyListState.scrollToItem). */
object SlotTracker {
    /**
     * scrollToItem jumps without animation and suspends until the new layout has been applied.
     */
    suspend fun awaitSlot(state: LazyListState, index: Int) = state.scrollToItem(index)
}

/** Whether the selected key is among the visible items (the third argument is unused). */
class SelectionProbe(private val controller: SessionController, private val key: Any?, unused: Int) : () -> Boolean {
    /**
     * Keys are compared with ==, so the key must equal the one given to the list item; lazy list
     * items always carry a non-null key, so a null key never matches.
     */
    override fun invoke(): Boolean = controller.slots.layoutInfo.visibleItemsInfo.any { it.key == key }
}

/** The predicate "true" for Flow.first (its arguments are unused). */
class ReadyCheck(kind: Int, unused: Any?, flags: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = true
}

/** Requests focus on the item (FocusRequester.requestFocus). */
object QuietCloser {
    fun close(handle: FocusRequester) = handle.requestFocus()
}
