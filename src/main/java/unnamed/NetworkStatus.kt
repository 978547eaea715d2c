package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * ServiceFactory case 28, handed to PlaylistSyncScheduler, which calls [cancel] once a playlist's
 * periodic sync is scheduled.
 */
class NetworkStatus(@JvmField val context: Context) {
    /** Clears a notice shown for the playlist (its id is the notification id). */
    fun cancel(playlistId: Long) = NotificationManagerCompat.from(context).cancel(playlistId.toInt())
}

/** PlaylistSyncScheduler's name for its lifecycleHandler (ServiceFactory case 17 passes a NetworkStatus). */
typealias DatabaseMigrationChain = NetworkStatus
