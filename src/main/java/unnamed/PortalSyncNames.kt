/*
 * Adapts StalkerPortal, PortalClient, the portal items and the sync-state entities to the names
 * the portal syncer reads. Portal fields map directly, serial and device id are always empty, and
 * token is always null. The session token lives in a process-wide ConcurrentHashMap keyed by
 * portal id, so every StalkerPortal with that id shares it and it is gone when the process ends.
 * The fetch functions forward unchanged; LiveChannel and VodMovie become stored entities, each
 * passing the whole record to ContentHash.of for its hash.
 */
package unnamed

/*
 * PortalSyncManager's names. Its portal session ("first") is the stored portal (ChannelInfo2): the
 * base URL and MAC, no serial or device id, and the user agent it passes as "token" (none set, so
 * the client's MAG200 default). The Bearer token of the handshake is cached on the portal
 * (resolvedUrl) until the portal rejects it.
 */
val StalkerPortal.baseUrl: String get() = url
val StalkerPortal.macAddress: String get() = mac
val StalkerPortal.serial: String get() = ""
val StalkerPortal.deviceId: String get() = ""
val StalkerPortal.token: String? get() = null
/**
 * Assigning null removes the entry, since ConcurrentHashMap takes no null values; any other value
 * replaces the token cached for this id.
 */
var StalkerPortal.resolvedUrl: String?
    get() = sessionTokens[id]
    set(value) { if (value == null) sessionTokens.remove(id) else sessionTokens[id] = value }

/** Values kept out of stored and logged error texts. */
fun StalkerPortal.sensitiveValues(): List<String?> = listOf(mac, login, password)

/**
 * Initialised when this file's class loads, so it exists before any accessor above can read it,
 * even though it is declared after them.
 */
private val sessionTokens = java.util.concurrent.ConcurrentHashMap<Long, String>()

/**
 * The token argument is sent as the user agent, not as a session token.
 */
suspend fun PortalClient.handshake(baseUrl: String, mac: String, serial: String, deviceId: String, token: String?): String =
    handshake(baseUrl, mac, serial, deviceId, userAgent = token)

suspend fun PortalClient.fetchGenres(baseUrl: String, token: String, mac: String, serial: String, deviceId: String, userAgent: String?): List<GenreItem> =
    getGenres(baseUrl, token, mac, serial, deviceId, userAgent)

suspend fun PortalClient.fetchChannelsPage(
    baseUrl: String, token: String, mac: String, serial: String, deviceId: String, userAgent: String?, page: Int, basePosition: Int,
): PageResponse<ChannelItem>? = getChannelsPage(baseUrl, token, mac, serial, deviceId, userAgent, page, basePosition)

suspend fun PortalClient.fetchVodPage(
    baseUrl: String, token: String, mac: String, serial: String, deviceId: String, userAgent: String?, page: Int, basePosition: Int,
): PageResponse<VodItem>? = getVodPage(baseUrl, token, mac, serial, deviceId, userAgent, page, basePosition)

/** A genre's place in the portal's list is its category sort order. */
val GenreItem.alias: Int get() = position
val Category.title: String get() = name

// The ordered-list rows under the names the syncer reads; the stream link is asked for at play time
// (create_link), so no cmd is stored, and the client reads no censored flag.
val ChannelItem.logo: String? get() = logoUrl
val ChannelItem.cmd: String? get() = null
val ChannelItem.archive: Boolean get() = hasArchive
val ChannelItem.censored: Boolean get() = false
val VodItem.censored: Boolean get() = false
val VodItem.addedAt: Long? get() = addedUnix
/** The container extension the portal's command names (the movie's stored container). */
val VodItem.cmd: String get() = containerExt

/**
 * A live channel as the Stalker and Xtream live steps hash and store it; isSecondary marks a
 * radio stream (radio_stations), isAdult a censored one.
 */
data class LiveChannel(
    val id: Long,
    val name: String,
    val number: Int?,
    val logoUrl: String?,
    val streamUrl: String?,
    val categoryId: String?,
    val hasArchive: Boolean,
    val archiveDays: Int,
    val epgChannelId: String?,
    val isAdult: Boolean,
    val isSecondary: Boolean,
) {
    val groupTitle: String? get() = categoryId
    /**
     * Channels without a number all get sort order 0, which puts them ahead of channel 1 in an
     * ascending sort.
     */
    val sortOrder: Int get() = number ?: 0

    /**
     * ContentHash.of receives the whole LiveChannel, so isAdult and isSecondary reach the hash
     * even though they are not otherwise passed to the entity.
     */
    fun toEntity(playlistId: Long) = ChannelEntity(
        playlistId, id, number, name, logoUrl, epgChannelId, categoryId, hasArchive, archiveDays, null, sortOrder,
        ContentHash.of(this), streamUrl, null,
    )
}

fun LiveChannel.toChannelEntity(playlistId: Long) = toEntity(playlistId)

/** A Stalker movie as the syncer hashes and stores it. */
data class VodMovie(
    val censored: Boolean,
    val id: Long,
    val rating: Double?,
    val year: Int?,
    val addedAt: Long?,
    val name: String,
    val categoryId: String?,
    val cmd: String?,
    val posterUrl: String?,
)

/**
 * A null cmd is stored as container "mp4"; any other value, e.g. "mkv", is kept.
 */
fun VodMovie.toVodEntity(playlistId: Long) = VodMovieEntity(
    playlistId, id, name, posterUrl, cmd ?: "mp4", rating, year, addedAt, categoryId, 0, ContentHash.of(this),
)

typealias ContentFingerprint = ContentHash

// The user-data checks (which removed streams are still referenced) under PortalSyncManager's names.
/** Hidden and locked channels (the profile DAO's check; ServiceFactory passes analyticsSink here). */
suspend fun AnalyticsSink.watchedStreamIds(playlistId: Long, ids: List<Long>): List<Long> =
    ClockSource2(database).referencedStreamIds(playlistId, ids)

suspend fun MovieDispatchers.purge(playlistId: Long, streamIds: List<Long>) = delete(playlistId, streamIds)

/** The playlist's last sync time, written once its channels are stored. */
suspend fun EpgSource.syncEpgFor(playlistId: Long, syncedAt: Long) = (this as BackfillDao).markSynced(playlistId, syncedAt)

fun Throwable.errorCodeOf(): String? = describeSyncError(this)

object Diagnostics {
    val logger = AppLog
}

val SyncStateEntity.lastSyncEpochMs: Long? get() = lastSuccessAt
val SyncStateEntity.pendingOrphansCount: Int get() = pendingRemovalCount
val SyncStateEntity.orphansTotal: Int get() = pendingRemovalOf

/**
 * totalCount reads referencedCount and knownCount reads total; the names do not line up across the
 * two types, so check the source field before comparing them.
 */
val DiffResult.totalCount: Int get() = referencedCount
val CountPlan.knownCount: Int get() = total
