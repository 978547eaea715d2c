/*
 * Supplies what the stream health check needs: the channels to check for a playlist and profile,
 * the probe of one stream URL, and the types describing its answers. healthRequest reads the
 * playlist's stored connection into one shared VodCategoryEntity, queries up to 50 channels and
 * wraps them as HealthCheckItems. The probe sends a ranged GET and returns either the HTTP status
 * and length or a network error with its kind. HealthResult and HealthCheckSummary describe the
 * outcome for one stream and for one run.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// StreamHealthChecker's types: what a run checks, what it answers, and the stream probe.

/** The active profile's id as ChannelHealthWorker reads it (SessionRepository.activeProfileId). */
typealias ProfileProvider = SessionRepository

/** A dagger.Lazy over a container provider (ServiceFactory's ValueProvider.of). */
typealias LazyService = dagger.Lazy<Any>

enum class HealthCheckStatus { COMPLETED, ALREADY_RUNNING }

/** Counts of one run; [ran] is false when another run held the lock. */
data class HealthCheckSummary(val healthy: Int, val failed: Int, val ran: Boolean, val status: HealthCheckStatus)

/** One stream to check: its playlist type ("M3U", "XTREAM"), id, display title and the playlist's connection. */
class HealthCheckItem(val type: String, val streamId: Long, val title: String, val entry: VodCategoryEntity)

/**
 * The items in the channel order healthRequest builds them; an empty list means nothing to check,
 * which is what an unknown playlist gives.
 */
class HealthCheckRequest(val items: List<HealthCheckItem>)

/**
 * A playlist's connection as the checker builds stream URLs from it: the Xtream server and login,
 * its output format, the extra query parameters of an M3U subscription ([credentials], `k=v&...`)
 * and the User-Agent the probe sends ([title]).
 */
class VodCategoryEntity(
    val baseUrl: String,
    val username: String,
    val password: String,
    val streamFormat: String,
    val credentials: String?,
    val title: String?,
)

enum class FailureReason { HTTP_404, HTTP_410, TIMEOUT, REFUSED }

/**
 * Each checked stream ends in one of four cases: Healthy, Unknown, Failed with a reason, or
 * Blocked with the status code.
 */
sealed class HealthResult {
    object Healthy : HealthResult()
    object Unknown : HealthResult()
    data class Failed(val reason: FailureReason) : HealthResult()
    /** The server refused the check itself (login, geo or connection limits): says nothing of the stream. */
    data class Blocked(val code: Int) : HealthResult()

    companion object {
        /**
         * Status codes that mark a Blocked answer; 404 and 410 are not among them, since they have
         * their own FailureReason values.
         */
        val BLOCKED_ERROR_CODES = setOf(401, 403, 407, 429, 451, 458, 509)
    }
}

/** What a probe of a stream URL gave: an HTTP answer or a network failure. */
sealed class NetworkResult {
    /**
     * As the probe builds it, timedOut and refused are never both true; both false means some
     * other I/O failure.
     */
    class Error(val timedOut: Boolean, val refused: Boolean) : NetworkResult()
}

/** An HTTP answer: [path] is the status code, [size] the announced length (-1 when unknown). */
class ReplacementCandidate(val path: Int, val size: Long) : NetworkResult()

/**
 * The probe (ServiceFactory case 3 hands a PlaylistHolder of kind 13): a GET of the first bytes of
 * [url] with the playlist's User-Agent, 8 s to connect and to read.
 */
suspend fun PlaylistHolder.getValue(url: String, userAgent: String?): NetworkResult = withContext(Dispatchers.IO) {
    /**
     * Runs on Dispatchers.IO, so the blocking connect and read stay off the caller's thread. The
     * connection is created before the try, so a malformed URL or a failure to open it is thrown
     * to the caller instead of becoming an Error.
     */
    val connection = URL(url).openConnection() as HttpURLConnection
    try {
        // 8000 ms each for connecting and for every read, so a dead host gives a timed-out Error
        // instead of holding up the run.
        connection.connectTimeout = 8000
        connection.readTimeout = 8000
        connection.instanceFollowRedirects = true
        // Asks for the first 1024 bytes only, so a live stream is not downloaded; a server may
        // ignore the range and still answer 200.
        connection.setRequestProperty("Range", "bytes=0-1023")
        // A null or blank agent falls back to the app's default agent text.
        connection.setRequestProperty("User-Agent", userAgent?.takeIf { it.isNotBlank() } ?: "Bribevik/1.0 (Android TV)")
        // Reading responseCode sends the request; any status, 404 and 500 included, comes back as
        // a candidate for the caller to judge.
        val code = connection.responseCode
        ReplacementCandidate(code, connection.contentLengthLong)
    } catch (e: SocketTimeoutException) {
        NetworkResult.Error(timedOut = true, refused = false)
    } catch (e: ConnectException) {
        NetworkResult.Error(timedOut = false, refused = true)
    } catch (e: IOException) {
        NetworkResult.Error(timedOut = false, refused = false)
    } finally {
        // Runs on every path, so the connection is released whether the probe answered or failed.
        connection.disconnect()
    }
}

/** Only http(s) URLs the allow-list accepts are probed. */
fun checkStreamAvailability(url: String): Boolean = UrlAllowList.check(url)

/** The first failure, with the count of the others. */
fun formatError(error: String, details: List<String>): String =
    if (details.size <= 1) error else "$error (+${details.size - 1} more)"

/**
 * Splits the k=v&... text into key-value pairs through QueryParams.
 */
fun parseCredentials(text: String): List<Pair<String, String>> = QueryParams.parse(text)

/**
 * The pairs parseCredentials returns can be passed here to add them to a URL.
 */
fun attachSubscriptionCredentials(url: String, params: List<Pair<String, String>>): String = QueryParams.append(url, params)

/** The stored output format of a channel (channel_format_overrides), or null. */
suspend fun CacheKeys.getStreamExtension(playlistId: Long, streamId: Long): String? = getStreamFormat(playlistId, streamId) as String?

/**
 * At most 50 channels in channel order: the profile's favourites and recent ones; for a profile with
 * neither, the playlist's channels the profile doesn't hide.
 */
suspend fun StreamHealthChecker.healthRequest(playlistId: Long, profileId: Long): HealthCheckRequest {
    // An unknown playlist gives an empty request, so the checker has nothing to probe.
    val playlist = settings.fetchEntry(playlistId) ?: return HealthCheckRequest(emptyList())
    // The stored record may be null; each field below then falls back to an empty host, login and
    // password, the format "ts" and no agent.
    val record = settings.getOrFetchEntry(playlistId)
    // The active host index picks the URL, an index out of range falls back to the first URL, and
    // no URLs give "": with two URLs and index 5, the first one is used.
    val entry = VodCategoryEntity(
        baseUrl = record?.urls?.getOrNull(record.activeHostIndex) ?: record?.urls?.firstOrNull() ?: "",
        username = record?.username ?: "",
        password = record?.password ?: "",
        streamFormat = record?.outputFormat ?: "ts",
        credentials = null,
        title = record?.userAgent,
    )
    // Cast to CacheRepository for its database, so any other repository type throws
    // ClassCastException.
    val db: RoomDatabase = (cacheRepository as CacheRepository).database
    // The condition's parameters are all the profile id.
    suspend fun channels(condition: String) = performSuspending(db, true, false) { connection: SQLiteConnection ->
        val statement = connection.prepare(
            "SELECT l.streamId, l.name FROM live_channels l WHERE l.playlistId = ? AND l.deletedAt IS NULL AND ($condition) ORDER BY l.sortOrder LIMIT 50"
        )
        try {
            statement.bindLong(1, playlistId)
            // Parameter 1 is the playlist id and the condition's placeholders take indices 2
            // onward, one per ? in it: the favourites condition has two, so indices 2 and 3 get
            // the profile id, while the hidden condition has one, index 2.
            for (i in 2..condition.count { it == '?' } + 1) statement.bindLong(i, profileId)
            val list = ArrayList<Pair<Long, String>>()
            // step returns false after the last row; columns are read by position, streamId at 0
            // and name at 1, matching the SELECT.
            while (statement.step()) list.add(statement.getLong(0) to statement.getText(1))
            list
        } finally {
            // The statement is closed even when binding or stepping throws.
            statement.close()
        }
    }
    // Each query runs as a read-only database call, skips deleted channels, orders by sortOrder
    // and stops at 50 rows. The fallback runs only when the first query returns nothing, so a
    // profile with one favourite gets just that channel.
    val rows = channels(
        "EXISTS(SELECT 1 FROM favorites f WHERE f.playlistId = l.playlistId AND f.profileId = ? AND f.streamId = l.streamId) OR " +
            "EXISTS(SELECT 1 FROM recent_channels r WHERE r.playlistId = l.playlistId AND r.profileId = ? AND r.streamId = l.streamId)"
    ).ifEmpty { channels("NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = l.playlistId AND h.profileId = ? AND h.streamId = l.streamId)") }
    // Every item gets the playlist's type and shares the one entry built above, so the connection
    // is read once per request.
    return HealthCheckRequest(rows.map { (id, name) -> HealthCheckItem(playlist.type, id, name, entry) })
}
