package tv.bribevik.core.data.sync

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException
import unnamed.BackfillDao
import unnamed.EpgStatusTracker
import unnamed.EpgSyncer
import unnamed.MiscHelpers
import unnamed.PlaylistSyncer
import unnamed.PortalSyncManager
import unnamed.RadioStationSyncer
import unnamed.SeriesSyncer
import unnamed.VodSyncManager

/**
 * Unified sync worker. One job per playlist; the chain depends on the playlist type:
 *
 *   M3U:     playlist import, then EPG.
 *   STALKER: live sync, then the static VOD categories if a "vod" sync state exists.
 *   Other:   live sync, then VOD and series (each only if its sync state exists), then EPG.
 *
 * An EPG failure does not fail the job. Any other exception maps through
 * [MiscHelpers.shouldRetry] to decide between retry and failure.
 */
@HiltWorker
class PlaylistSyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val liveSyncer: RadioStationSyncer,
    private val vodSyncer: VodSyncManager,
    private val seriesSyncer: SeriesSyncer,
    private val epgSyncer: EpgSyncer,
    private val m3uSyncer: PlaylistSyncer,
    private val stalkerSyncer: PortalSyncManager,
    private val playlistDao: BackfillDao,
    private val syncStateDao: EpgStatusTracker,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): ListenableWorker.Result {
        val playlistId = inputData.getLong("playlist_id", -1L)
        // A missing "playlist_id" reads as -1, so a job enqueued without an id fails at once and
        // is never retried.
        if (playlistId < 0) return ListenableWorker.Result.failure()

        try {
            // --- M3U: import, then EPG ---------------------------------------------------------
            val playlist = playlistDao.getEntry(playlistId)
            // A null entry (deleted playlist) is not M3U and not STALKER, so it falls through to
            // the generic chain.
            if (playlist?.type == "M3U") {
                val force = inputData.getBoolean(PlaylistSyncWorkRunner.INPUT_FORCE, false)
                m3uSyncer.syncPlaylist(playlistId, force)
                // EPG failures are ignored.
                runCatching { epgSyncer.syncEpgSerialized(playlistId) }
                return ListenableWorker.Result.success()
            }

            // --- Stalker: live, then VOD static categories ----------------------------------------
            val currentPlaylist = playlistDao.getEntry(playlistId)
            val force = inputData.getBoolean(PlaylistSyncWorkRunner.INPUT_FORCE, false)
            val isStalker = currentPlaylist?.type == "STALKER"
            if (isStalker) {
                stalkerSyncer.syncLiveLocked(playlistId, force)
                // A non-null "vod" sync state is the only gate for the VOD step; Stalker never
                // syncs series or EPG here.
                if (syncStateDao.updateThemeOffset(playlistId, "vod") != null) {
                    PortalSyncManager.syncVodStatic(stalkerSyncer, playlistId)
                }
                return ListenableWorker.Result.success()
            }

            // --- Live -------------------------------------------------------------------------------
            liveSyncer.runLocked(playlistId, force)

            // --- VOD movies ---------------------------------------------------------------------------
            if (syncStateDao.updateThemeOffset(playlistId, "vod") != null) {
                VodSyncManager.syncVodDefault(vodSyncer, playlistId)
            }

            // --- Series -------------------------------------------------------------------------------
            if (syncStateDao.updateThemeOffset(playlistId, "series") != null) {
                SeriesSyncer.runSync(seriesSyncer, playlistId)
            }

            // --- EPG: failures are ignored ----------------------------------------------------------
            runCatching { epgSyncer.syncEpgSerialized(playlistId) }

            return ListenableWorker.Result.success()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so WorkManager sees the coroutine as cancelled; without
            // this, the catch below would turn a stop into a retry or failure.
            throw e
        } catch (e: Exception) {
            // runAttemptCount starts at 0 and grows with each retry, so the exception and the
            // attempt count together decide whether another attempt is allowed.
            return if (MiscHelpers.shouldRetry(e, runAttemptCount)) {
                ListenableWorker.Result.retry()
            } else {
                ListenableWorker.Result.failure()
            }
        }
    }
}
