/*
 * Schedules the channel health worker per playlist through WorkManager and reads and writes the
 * results in channel_health. The scheduler enqueues one-off and daily unique work named per
 * playlist. checkAfterSyncs watches the playlists table and starts a check whenever a playlist's
 * last sync time moves forward. recordChannel turns a result into a row, and the query helpers
 * read counts, ids and sync times through a read-only connection.
 */
package unnamed

import android.content.Context
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tv.bribevik.core.data.health.ChannelHealthWorker

// The channel health check's scheduling (Settings: health check now, auto health) and its results
// (channel_health rows, the summary Settings shows).

/**
 * Enqueues ChannelHealthWorker for a playlist (its input `playlist_id`), one unique work per
 * playlist: a check now keeps a check already queued or running for the playlist; auto health
 * keeps a daily periodic check per playlist while on, on any network.
 */
class ChannelHealthScheduler(private val context: Context) {
    private val workManager get() = WorkManager.getInstance(context)

    fun checkNow(playlistId: Long) {
        val request = OneTimeWorkRequest.Builder(ChannelHealthWorker::class.java).setInputData(input(playlistId)).build()
        // KEEP leaves existing unique work of the same name alone, so a second checkNow for
        // playlist 3 while "channel-health-3" is pending enqueues nothing.
        workManager.enqueueUniqueWork(workName(playlistId), ExistingWorkPolicy.KEEP, request)
    }

    fun setAuto(playlistId: Long, enabled: Boolean) {
        if (!enabled) {
            // Turning auto off cancels only the periodic work; a one-off check queued by checkNow
            // has another name and keeps going.
            workManager.cancelUniqueWork(autoWorkName(playlistId))
            return
        }
        val request = PeriodicWorkRequest.Builder(ChannelHealthWorker::class.java, 1, TimeUnit.DAYS)
            .setInputData(input(playlistId))
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // With KEEP, a playlist already on auto keeps its existing schedule, so calling
        // setAuto(true) again does not reset the daily period.
        workManager.enqueueUniquePeriodicWork(autoWorkName(playlistId), ExistingPeriodicWorkPolicy.KEEP, request)
    }

    private fun input(playlistId: Long) = Data.Builder().putLong("playlist_id", playlistId).build()

    /**
     * Auto health after sync: while auto health is on, each playlist whose sync finishes (its
     * lastSyncedAt moves on) is checked now.
     */
    fun checkAfterSyncs(scope: CoroutineScope, settings: SettingsRepository, dao: UserDao) = scope.launch {
        // Null until the first emission, so that first snapshot becomes the baseline and starts no
        // checks.
        var seen: Map<Long, Long>? = null
        // Every invalidation of the playlists table rereads all last sync times.
        dao.database.invalidationTracker.createFlow("playlists").map { dao.lastSyncs() }.collect { syncs ->
            val before = seen
            seen = syncs
            // A playlist is checked when its time grew or it appeared since the baseline, with a
            // missing entry counting as 0: before {1: 100} and now {1: 150, 2: 90} checks 1 and 2.
            // seen is updated even while auto health is off, so syncs made then are never checked
            // later.
            if (before != null && settings.autoHealth.first()) syncs.filter { (id, at) -> at > (before[id] ?: 0L) }.keys.forEach(::checkNow)
        }
    }

    companion object {
        @JvmStatic fun workName(playlistId: Long) = "channel-health-$playlistId"
        @JvmStatic fun autoWorkName(playlistId: Long) = "channel-health-auto-$playlistId"
    }
}

/** Settings' summary of a playlist's last checks: channels answering (OK), dead ones, the latest check. */
data class ChannelHealthCounts(val healthy: Int, val dead: Int, val lastCheckedAt: Long?)

/**
 * A checked channel's row: OK resets the failures, DEAD counts them up from the previous row;
 * blocked and unknown results say nothing of the stream and leave the row as it was.
 */
suspend fun UserDao.recordChannel(playlistId: Long, streamId: Long, result: HealthResult) {
    /**
     * Only Healthy and Failed results are stored; every other result returns before any row is
     * read or written.
     */
    val status = when (result) {
        HealthResult.Healthy -> "OK"
        is HealthResult.Failed -> "DEAD"
        else -> return
    }
    val previous = get(playlistId, streamId) as ChannelHealthEntity?
    val failCount = if (status == "OK") 0 else (previous?.takeIf { it.status == "DEAD" }?.failCount ?: 0) + 1
    val row = ChannelHealthEntity(failCount, playlistId, streamId, System.currentTimeMillis(), status)
    insert(row)
}

suspend fun UserDao.healthCounts(playlistId: Long): ChannelHealthCounts {
    // Counts the OK rows with a prepared statement on a read-only connection outside a
    // transaction, and closes it in finally even when binding or stepping throws.
    val healthy = performSuspending(database, true, false) { connection: SQLiteConnection ->
        val statement = connection.prepare("SELECT COUNT(*) FROM channel_health WHERE playlistId = ? AND status = 'OK'")
        try {
            statement.bindLong(1, playlistId)
            statement.step()
            statement.getLong(0).toInt()
        } finally {
            statement.close()
        }
    }
    // The dead channels' ids (QueryDispatcher kind 4) and the latest check (kind 5, the query
    // ChannelHealthCoroutine's TimeOffsetBox runs).
    val dead = RoomBridge.perform(database, true, false, QueryDispatcher(playlistId, 4.toByte())) as List<*>
    val lastCheckedAt = RoomBridge.perform(database, true, false, QueryDispatcher(playlistId, 5.toByte())) as Long?
    return ChannelHealthCounts(healthy, dead.size, lastCheckedAt)
}

/** The counts, again on every change of channel_health. */
fun UserDao.observeHealthCounts(playlistId: Long): Flow<ChannelHealthCounts> =
    database.invalidationTracker.createFlow("channel_health").map { healthCounts(playlistId) }

/** Every playlist's id (the scope dialog's "All playlists", auto health). */
suspend fun UserDao.playlistIds(): List<Long> =
    performSuspending(database, true, false) { connection: SQLiteConnection ->
        val statement = connection.prepare("SELECT id FROM playlists ORDER BY id")
        try {
            val ids = ArrayList<Long>()
            while (statement.step()) ids.add(statement.getLong(0))
            ids
        } finally {
            statement.close()
        }
    }

/** Each synced playlist's last sync time (playlists.lastSyncedAt). */
suspend fun UserDao.lastSyncs(): Map<Long, Long> =
    performSuspending(database, true, false) { connection: SQLiteConnection ->
        val statement = connection.prepare("SELECT id, lastSyncedAt FROM playlists WHERE lastSyncedAt IS NOT NULL")
        try {
            val syncs = HashMap<Long, Long>()
            // The WHERE clause leaves out playlists that were never synced, so a missing key means
            // there is no sync time yet.
            while (statement.step()) syncs[statement.getLong(0)] = statement.getLong(1)
            syncs
        } finally {
            statement.close()
        }
    }
