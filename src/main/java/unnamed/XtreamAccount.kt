package unnamed

/** user_info.status of an Xtream account. */
enum class PlaylistStatus { ACTIVE, EXPIRED, BANNED, DISABLED, UNKNOWN }

/** Xtream server_info of the auth answer. */
data class ServerInfo(
    val timezone: String?,
    /** Epoch seconds. */
    val timestampNow: Long?,
    val port: Int?,
    val httpsPort: Int?,
    /** Lower-cased server_protocol ("http", "https"). */
    val protocol: String?,
)

/** The Xtream auth answer (ContinuationDispatcher's default case, toAuthResponse). */
data class LoadResult(
    val status: PlaylistStatus,
    /** The status text as sent, cut to 40 characters. */
    val statusLabel: String?,
    /** Epoch seconds. */
    val expDate: Long?,
    val isTrial: Boolean,
    val activeConnections: Int?,
    val maxConnections: Int?,
    /** Epoch seconds. */
    val createdAt: Long?,
    /** Lower-cased, e.g. ["ts", "m3u8"]. */
    val allowedOutputFormats: List<String>,
    val serverInfo: ServerInfo?,
)

/** XtreamApiClient.fetchAccountInfo names the auth answer AuthResponse. */
typealias AuthResponse = LoadResult
