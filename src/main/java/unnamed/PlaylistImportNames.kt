/*
 * Gives the import flow and the live batch writer their own names for shared types, plus one-line
 * adapters that each forward straight to a single call: radio rows, hashing, host lookup, URL
 * checks, station upserts and encryption. None adds logic, so each behaves exactly as its target.
 */
package unnamed

/*
 * PlaylistImportCoroutine's names: the add-M3U flow and the live batch writer (ChannelBatchSync)
 * of the Xtream live syncer.
 */

/** The stored form of an M3U playlist: its URL as the one server, no login. */
typealias PlaylistSource = XtreamCredentials

/** The seen/changed index of one batch kind. */
typealias ChangeTracker = HashIndex<Long>

typealias ChannelFingerprint = ContentHash

/** A radio row (radio_stations) of a live batch; radio_stations keeps no EPG id. */
@Suppress("UNUSED_PARAMETER")
fun SecondaryChannelEntity(
    playlistId: Long, streamId: Long, name: String, streamUrl: String?, categoryId: String?, epgChannelId: String?,
    sortOrder: Int, hash: Long, addedAt: Long?, deletedAt: Long?,
) = RadioStationEntity(playlistId, streamId, name, null, categoryId, addedAt, sortOrder, hash, streamUrl, deletedAt)

/**
 * The receiver takes no part; the result is ContentHash.of over the given fields alone.
 */
fun ContentHash.combine(vararg fields: Any?): Long = ContentHash.of(*fields)

/**
 * hostOf turns RequestCounter.key's empty result into null, so callers check only for null.
 */
object PlaylistHandle {
    /** The host of a playlist URL, or null when it has none. */
    @JvmStatic
    fun hostOf(url: String): String? = RequestCounter.key(url).takeIf { it.isNotEmpty() }
}

/** An M3U link the app fetches: an http(s) URL with a host (UrlAllowList). */
fun String.isAllowedPlaylistUrl(): Boolean = UrlAllowList.isAcceptedUrl(this)

suspend fun BookmarkDao.insertAll(rows: List<RadioStationEntity>) = upsertStations(rows)

/** The stored credentials are encrypted with the playlist cipher. */
fun PayloadEncoder.encrypt(plain: ByteArray): ByteArray = encode(plain)
