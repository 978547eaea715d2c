package unnamed

/**
 * Why playback failed, as the player screen and its retry policy tell failures apart; [cause] is
 * the short name the perf log prints.
 */
sealed class PlaybackError(val cause: String)

/** The device has no validated network. */
data object OfflineError : PlaybackError("offline")

/** The stream's server could not be reached (connection refused or reset). */
data object NetworkError : PlaybackError("network")

/** The server or the player timed out. */
data object TimeoutError : PlaybackError("timeout")

/** The server answered with an HTTP error status. */
data class HttpError(@JvmField val statusCode: Int) : PlaybackError("http_$statusCode")

/** The stream ended without ever having a duration (a live stream that stopped). */
data object CancelledError : PlaybackError("cancelled")

/** Any other player failure, named by Media3's error code name. */
data class OtherError(@JvmField val errorCodeName: String) : PlaybackError(errorCodeName)
