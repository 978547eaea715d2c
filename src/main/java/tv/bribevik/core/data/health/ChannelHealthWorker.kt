/*
 * WorkManager job that reads a playlist ID from its input, takes the current active profile ID
 * once, and runs the checker's exclusive health check for that pair.
 */
package tv.bribevik.core.data.health

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.flow.first
import unnamed.ProfileProvider
import unnamed.StreamHealthChecker

/**
 * Background job that runs a health check over a playlist's channels
 * for the active profile.
 */
class ChannelHealthWorker(
    context: Context,
    params: WorkerParameters,
    private val checker: StreamHealthChecker,
    private val profiles: ProfileProvider,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val playlistId = inputData.getLong("playlist_id", -1L)
        // A missing key reads as -1 and fails the work.
        if (playlistId < 0L) return Result.failure()
        // first() suspends until the flow emits, then stops collecting.
        val profileId = profiles.activeProfileId().first()
        checker.runExclusive(playlistId, profileId = profileId)
        return Result.success()
    }
}
