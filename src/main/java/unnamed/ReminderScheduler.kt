/*
 * Every call resolves the profile that is active when it runs. It first reads the current profile
 * id from the session. It then combines that id with the playlist, stream and start second to
 * address both the reminder row and the unique WorkManager job. Because both are addressed by the
 * same four values, the row and the job stay paired.
 */
package unnamed

import android.content.Context
import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Programme reminders of the active profile (the view models' `reminders`): a row in
 * epg_reminders plus a ReminderWorker run at the programme's start, both keyed by playlist,
 * profile, stream and start second. Setting one runs ReminderEnqueueCoroutine; clearing one
 * deletes the row and cancels the work.
 */
class ReminderScheduler(
    @JvmField val context: Context,
    @JvmField val reminderDao: EpgReminderRepository,
    private val session: SessionRepository,
) {
    /** The unique work name; enqueueing under it again replaces the earlier work. */
    fun workName(playlistId: Long, profileId: Long, streamId: Long, startSec: Long): String =
        "epg_reminder_${playlistId}_${profileId}_${streamId}_$startSec"

    @Suppress("UNCHECKED_CAST")
    suspend fun addReminder(playlistId: Long, streamId: Long, startMillis: Long, title: String, channelName: String) {
        // Only the first emitted profile id is used, so a later profile switch does not change
        // which profile this reminder belongs to.
        val profileId = session.activeProfileId().first()
        val enqueue = ReminderEnqueueCoroutine(startMillis, this, playlistId, streamId, profileId, title, channelName, null)
            as suspend (CoroutineScope) -> Any?
        coroutineScope { enqueue(this) }
    }

    suspend fun removeReminder(playlistId: Long, streamId: Long, startSec: Long) {
        val profileId = session.activeProfileId().first()
        reminderDao.remove(playlistId, profileId, streamId, startSec)
        // The work name is rebuilt from the same four values that the enqueue used, so cancelling
        // reaches the job that was scheduled for this row.
        WorkManager.getInstance(context).cancelUniqueWork(workName(playlistId, profileId, streamId, startSec))
    }

    /**
     * flatMapLatest drops the previous profile's existence flow whenever the active profile
     * changes, so the Boolean always reflects the current profile.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun hasReminder(playlistId: Long, streamId: Long, startSec: Long): Flow<Boolean> =
        session.activeProfileId().flatMapLatest { reminderDao.exists(playlistId, it, streamId, startSec) }
}
