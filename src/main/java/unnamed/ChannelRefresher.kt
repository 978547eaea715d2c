/*
 * Loads the playlist entry for the view model's configured id and writes the result into the
 * shared uiState, and refreshes all data before updating the refresh and empty-state flags. Every
 * write to uiState uses a compareAndSet retry loop, so a concurrent update is not overwritten.
 * Cancellation is rethrown so the coroutine still stops. Any other exception is logged by its
 * class name only and leaves the loaded entry null.
 */
package unnamed

import java.util.concurrent.CancellationException

class ChannelRefresher(private val vm: PlayerStateViewModel) {
    suspend fun loadEntry() {
        val state = vm.uiState
        val id = vm.configId
        val repo = vm.repo

        val playlist = CommonUtils.firstValue(repo.playlists).find { p -> p.id == id }
        // An id that matches no playlist takes the Xtream path just like an "XTREAM" playlist, and
        // a null result there sets xtreamLoadFailed.
        if (playlist == null || playlist.type == "XTREAM") {
            var xtream: LoadResult? = null
            try {
                xtream = repo.loadXtream(id)
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Exception) {
                LogHolder.logger.fanOutPrimary(arrayOf(e::class.java.simpleName))
            }

            // If another writer changed the state in the meantime, compareAndSet fails and the
            // loop reads the value again before retrying.
            do {
                val current = state.value
            } while (!state.compareAndSet(
                    current,
                    current.copy(xtreamEntry = xtream, isLoading = false, xtreamLoadFailed = xtream == null),
                ))
            return
        }

        var stalker: ChannelItem? = null
        // Types other than "STALKER" load nothing, so both stalker fields are written as null.
        if (playlist.type == "STALKER") {
            try {
                stalker = repo.loadStalker(id)
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Exception) {
                LogHolder.logger.fanOutPrimary(arrayOf(e::class.java.simpleName))
            }
        }

        do {
            val current = state.value
        } while (!state.compareAndSet(
                current,
                current.copy(
                    stalkerLoadError = stalker?.error,
                    stalkerLoadMessage = stalker?.message,
                    xtreamEntry = null,
                    isLoading = false,
                    xtreamLoadFailed = false,
                ),
            ))
    }

    suspend fun refreshAll() {
        val repo = vm.repo
        val id = vm.configId
        // isEmpty is read only after this call returns.
        CancellationCheck.runIn(repo.dispatcher, MediaSyncCoroutine(repo, id, null))
        val isEmpty = CommonUtils.firstValue(vm.repo.playlists).isEmpty()
        val state = vm.uiState
        do {
            val current = state.value
        } while (!state.compareAndSet(
                current,
                current.copy(
                    stalkerLoadError = null,
                    stalkerLoadMessage = null,
                    xtreamEntry = null,
                    isRefreshing = false,
                    showEmptyState = isEmpty,
                ),
            ))

        // The UI state is reset only when playlists exist; with none, showEmptyState stays true.
        if (!isEmpty) vm.resetUiState()
    }
}
