/*
 * WorkManager job that delivers one EPG reminder. It reads four IDs from its input data, looks up
 * the stored reminder and removes it, then posts a notification that opens the app's launcher
 * activity. The notification channel is created first on each run, and one string key built from
 * the reminder identifies both the pending intent and the notification.
 */
package tv.bribevik.core.data

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.EpgReminderRepository

class ReminderWorker(
    context: Context,
    params: WorkerParameters,
    private val reminderDao: EpgReminderRepository,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val playlistId = inputData.getLong("playlist_id", -1L)
        val profileId = inputData.getLong("profile_id", -1L)
        val streamId = inputData.getLong("stream_id", -1L)
        val startEpochSec = inputData.getLong("start_sec", -1L)
        // A missing key reads as the -1 default, so any absent or negative ID fails the work
        // without building a notification.
        if (playlistId < 0L || profileId < 0L || streamId < 0L || startEpochSec < 0L) {
            return Result.failure()
        }
        // If no reminder matches, the job still succeeds and posts nothing, so running again after
        // a removal shows nothing.
        val reminder = reminderDao.find(playlistId, profileId, streamId, startEpochSec) ?: return Result.success()
        // Removal comes before the notification steps, so an early return below still leaves the
        // reminder deleted.
        reminderDao.remove(playlistId, profileId, streamId, startEpochSec)

        val ctx = applicationContext
        // Without a NotificationManager, the job ends as success and shows nothing.
        val nm = ctx.getSystemService(NotificationManager::class.java) ?: return Result.success()
        // Notification channels exist only from API 26. Creating one that already exists with this
        // ID keeps the existing channel, so calling this on every run is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    ctx.getString(R.string.reminder_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT,
                ).apply { description = ctx.getString(R.string.reminder_channel_description) },
            )
        }

        val launch = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)
        // The same key identifies both the pending intent and the notification.
        val pending = PendingIntent.getActivity(
            ctx,
            "${reminder.playlistId}-${reminder.profileId}-${reminder.streamId}-${reminder.startEpochSec}".hashCode(),
            launch,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val notification = NotificationCompat.Builder(ctx, CHANNEL_ID)
            .setSmallIcon(R.drawable.leanback_icon_background)
            .setContentTitle(reminder.title)
            .setContentText(ctx.getString(R.string.reminder_notification_text, reminder.channelName))
            .setContentIntent(pending)
            .setAutoCancel(true)
            .build()

        // Because the ID is the key's hash, posting the same reminder again replaces its earlier
        // notification. For example, "1-2-3-1000".hashCode() gives both this ID and the request
        // code above.
        nm.notify("${reminder.playlistId}-${reminder.profileId}-${reminder.streamId}-${reminder.startEpochSec}".hashCode(), notification)
        return Result.success()
    }

    companion object {
        /**
         * Both the channel creation and the builder use this ID, so the notification lands on the
         * channel created above.
         */
        private const val CHANNEL_ID = "epg_reminders"
    }
}
