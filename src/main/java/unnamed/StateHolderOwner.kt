/*
 * Keeps the current snapshot of paged items in Compose state, so readers recompose when the
 * collector swaps it, and reports the snapshot's size as the item count.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * paging-compose's LazyPagingItems as the files name it (paging-compose is not among the served
 * libraries): [state] holds the snapshot of the loaded items (its itemSnapshotList), which the
 * paging collector replaces on every page update (ResumableTask2 kind 7).
 */
class StateHolderOwner {
    /**
     * Starts with an empty snapshot, so the count is 0 before the first page; getItemCount casts,
     * so any value other than a FavoritesSnapshot here makes it throw.
     */
    @JvmField
    val state: MutableState<Any?> = mutableStateOf(FavoritesSnapshot(ArrayList()))

    /** LazyPagingItems.itemCount: the size of the current snapshot. */
    fun getItemCount(): Int = (state.value as FavoritesSnapshot).items.size
}
