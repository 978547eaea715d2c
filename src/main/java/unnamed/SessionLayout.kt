/*
 * Takes a snapshot of the list's visible items as their keys, read from layoutInfo at the moment
 * of the call and kept in the order the list reports them.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState

/** LazyListState.layoutInfo as CurrentItemResolver reads it: the visible items, by key. */
class SessionLayout(@JvmField val visibleItems: List<SessionEntry>) {
    companion object {
        @JvmStatic
        fun of(state: LazyListState): SessionLayout = SessionLayout(state.layoutInfo.visibleItemsInfo.map { SessionEntry(it.key) })
    }
}

/** One visible item of a lazy list (LazyListItemInfo): its key. */
class SessionEntry(@JvmField val key: Any)
