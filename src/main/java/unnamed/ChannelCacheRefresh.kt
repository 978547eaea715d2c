/*
 * Runs one of four library refresh operations on the repository's dispatcher, chosen by
 * stateIndex, after casting the request to the type that index expects; a mismatched pair throws
 * ClassCastException at the cast. Index 0 refreshes a channel and swallows any failure. Indexes 1
 * and 2 clear the owner's state to null on success. Any other index toggles a favorite and
 * rebuilds the item state.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun ChannelCacheRefresh(scope: CoroutineScope, owner: LibraryViewModel, request: LibraryRequest, stateIndex: Byte) {
    when (stateIndex) {
        0x00.toByte() -> {
            request as ChannelRefreshRequest
            val repository: LibraryRepository
            try {
                repository = owner.repository
                withContext(repository.dispatcher) {
                    repository.refreshChannel(request.id)
                }
            } catch (error: Throwable) {
                // A failed refresh is ignored; the state stays as it is.
            }
        }
        0x01.toByte() -> {
            request as MovieRefreshRequest
            // runCatching wraps both the repository read and the dispatcher switch, so a failure
            // in either lands in the result.
            val result = runCatching {
                val repository: LibraryRepository = owner.repository
                withContext(repository.dispatcher) {
                    repository.refreshMovie(request.name, request.index, request.enabled)
                }
            }
            if (result.isSuccess) {
                // A successful movie refresh resets the shared state to null.
                owner.state.value = null
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                // Only the exception's simple class name is logged, not its message or stack
                // trace.
                AppLog.logger.error(error::class.java.simpleName)
            }
        }
        0x02.toByte() -> {
            request as SeriesRefreshRequest
            val result = runCatching {
                val repository: LibraryRepository = owner.repository
                withContext(repository.dispatcher) {
                    repository.refreshSeries(request.name, request.id)
                }
            }
            if (result.isSuccess) {
                owner.state.value = null
            }
        }
        else -> {
            val current: LibraryItemState?
            request as FavoriteToggleRequest
            val result = runCatching {
                val repository: LibraryRepository = owner.repository
                withContext(repository.dispatcher) {
                    // The inverted flag is sent, so an item with favorite=false is stored as
                    // favorite=true.
                    repository.refreshFavorite(request.item.id, !request.item.favorite)
                }
            }
            if (result.isSuccess) {
                // The state is rebuilt only if it currently holds a LibraryItemState; any other
                // value becomes null.
                current = owner.state.value as? LibraryItemState
                // For example, an item with favorite=false and selected=S becomes a state with
                // favorite=true and the same S; id, name and position are copied from the request.
                owner.state.value = if (current != null) LibraryItemState(
                    LibraryItem(
                        request.item.id,
                        request.item.name, request.item.position,
                        !request.item.favorite
                    ), current.selected
                ) else null
            }
        }
    }
}
