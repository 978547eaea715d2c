/*
 * Turns sync exceptions into short user-facing texts and sends syncer log lines to Android's Log.
 * describe maps known exception types to fixed strings and returns null for all others; the two
 * top-level functions are plain aliases of it. AppLog's methods all funnel into two Log calls that
 * share one tag.
 */
package unnamed

import android.util.Log
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * The sync_state error text of a failed sync: known failures get a fixed message; others are
 * described by the syncer from the exception (redacted).
 */
object ErrorDescriptions {
    /**
     * Branches match by runtime type and the first match wins, so a subclass gets its parent's
     * text; an HttpStatusException with status 404 yields "The server answered with HTTP 404".
     */
    @JvmStatic
    fun describe(e: Throwable): String? = when (e) {
        is UnknownHostException -> "Server not found"
        is SocketTimeoutException -> "The server did not answer in time"
        is ConnectException -> "Could not connect to the server"
        is SSLException -> "Secure connection failed"
        is HttpStatusException -> "The server answered with HTTP ${e.status}"
        is UnsupportedMediaException -> "The address serves media, not a playlist"
        is PlaylistTooLargeException -> "The playlist is too large"
        is InvalidPlaylistException -> "Not an M3U playlist"
        is PlaylistFileMissingException -> "The playlist file is missing"
        is ResponseFormatException, is ParseFailure -> "The server's answer could not be read"
        else -> null
    }
}

/** The live syncer's and the EPG syncer's names for [ErrorDescriptions.describe]. */
fun friendlyErrorMessage(e: Throwable): String? = ErrorDescriptions.describe(e)

fun userFacingMessage(e: Throwable): String? = ErrorDescriptions.describe(e)

/** The syncers' warning log (tag Bribevik). */
object AppLog {
    @JvmStatic
    fun w(message: String) {
        Log.w("Bribevik", message)
    }

    // log and warn both forward to w, so all three write at warning level.
    @JvmStatic
    fun log(message: String) = w(message)

    @JvmStatic
    fun warn(message: String) = w(message)

    @JvmStatic
    fun error(message: String) {
        Log.e("Bribevik", message)
    }

    /** The callers' AppLog.logger.log/warn/error form. */
    @JvmStatic
    val logger: AppLog get() = this
}

/** PlaylistSyncer's name for the log. */
object Logging {
    @JvmField
    val logger = AppLog
}
