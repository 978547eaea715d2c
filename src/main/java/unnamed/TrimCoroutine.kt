/*
 * Runs one sync for a playlist id, picking a dispatcher by mode and by whether the id is M3U or
 * Stalker. The id is added to the scheduler's shared stateFlow set first and removed in finally on
 * every exit. Unexpected exceptions are reported by class name and the id is re-enqueued for live
 * sync.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

class TrimCoroutine(
    private val scheduler: PlaylistSyncScheduler,
    private val id: Long,
    private val mode: Byte
) {
    suspend operator fun invoke() {
        // Mark the id as being synced
        scheduler.stateFlow.update { current ->
            current + id
        }

        try {
            val isM3u = scheduler.isM3u(id)
            // Mode 0 does nothing for M3U or Stalker ids.
            if (mode == 0.toByte()) {
                if (!isM3u && !scheduler.isStalker(id)) {
                    scheduler.computeDispatcher.get().syncSeriesLocked(id, false)
                }
            } else {
                if (isM3u) {
                    scheduler.mainDispatcher.get().syncPlaylist(id, false)
                } else {
                    if (scheduler.isStalker(id)) {
                        scheduler.defaultDispatcher.get().syncVodLocked(id, false)
                    } else {
                        scheduler.networkDispatcher.get().syncVod(id, false)
                    }
                }
            }
        } catch (ce: CancellationException) {
            // Rethrown so cancellation still propagates after cleanup runs.
            throw ce
        } catch (ce: InternalCancelException) {
            // ignore
        } catch (ise: IllegalStateException) {
            // ignore
        } catch (e: Exception) {
            // Only the exception's simple class name is reported, not its message.
            TaggedDispatcher.fanOutPrimary(e::class.java.simpleName)
            scheduler.enqueueLiveSync(id, false)
        } finally {
            cleanup()
        }
    }

    // Removes the id from the set of ids being synced
    private fun cleanup() {
        scheduler.stateFlow.update { current ->
            current - id
        }
    }
}
