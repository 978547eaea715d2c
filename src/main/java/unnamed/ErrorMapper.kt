/*
 * Turns a player failure into one of the app's playback error values, checking connectivity first
 * and then the Media3 error code.
 */
package unnamed

import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource

/** Maps a Media3 player error to the app's [PlaybackError]. */
object ErrorMapper {
    @JvmStatic
    fun map(error: PlayerError, isOnline: Boolean): PlaybackError {
        // Offline wins over every error code, so a timeout that happens while offline is still
        // reported as OfflineError.
        if (!isOnline) return OfflineError
        return when (error.errorCode) {
            // A 404 whose cause is Media3's InvalidResponseCodeException gives HttpError(404); any
            // other cause gives HttpError(0).
            PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS ->
                HttpError((error.cause as? HttpDataSource.InvalidResponseCodeException)?.responseCode ?: 0)
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT,
            PlaybackException.ERROR_CODE_TIMEOUT -> TimeoutError
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> NetworkError
            else -> OtherError(error.errorCodeName)
        }
    }
}
