package unnamed

import java.util.concurrent.CancellationException

internal suspend fun loopCoroutine(
    owner: PlayerViewModel
) {
    // Stops when the snapshot could not be fetched.
    val playlist = retryCurrentM3uEntry(owner) ?: return

    // Com menos de duas entradas não há para onde avançar.
    if (playlist.entries.size < 2) return

    // Próximo índice, voltando ao início depois da última entrada.
    val nextIndex = (playlist.currentIndex + 1) % playlist.entries.size

    // With three entries and current index 2, the next index is 0.
    owner.downloadManager.findM3uEntryId(owner.config.id, nextIndex)

    if (owner.isVodMode) {
        // Cleared before reloading so the player is not treated as ready during the switch.
        owner.isPrepared = false 
        // A negative position is clamped to 0 before restarting playback.
        val current = owner.currentPlacementMark.currentPosition()

        owner.loadPlaybackInfo(
            startPositionMs = if (current < 0L) 0L else current,
            autoPlay = true
        )
    } else {
        owner.mediaSourceState = null

        // Without a channel there is nothing to replay, so it stops.
        val channelId = owner.playbackPriority.value as ChannelId? ?: return

        owner.playWithOptions(channelId)
    }
}

// Busca a entrada atual; erros (exceto cancelamento) são registrados e resultam em null.
private suspend fun retryCurrentM3uEntry(
    owner: PlayerViewModel
): PlaylistCache.Snapshot? {
    val playlist = try {
        owner.downloadManager.getOrFetchEntry(owner.config.id)
    } catch (ce: CancellationException) {
        // Caught first because cancellation is also an Exception and must not be logged.
        throw ce
    } catch (e: Exception) {
        TaggedDispatcher.fanOutPrimary( e.javaClass.simpleName)
        return null
    }
    return playlist
}
