package unnamed

import android.content.Context

/**
 * ServiceFactory case 28, handed to PlaylistSyncScheduler (which calls it after scheduling a
 * playlist's periodic sync); only its construction is known from the callers.
 */
class NetworkStatus(@JvmField val context: Context)
