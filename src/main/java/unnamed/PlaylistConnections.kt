/*
 * Gathers the playlist connection model and its helpers. PlaylistRecord holds one playlist's
 * decrypted connection values and exposes them under several names, while the typealiases let
 * callers keep their own names for the same classes. ServerUrls checks a host[:port] authority and
 * reduces an entered http(s) address to one stored form, so equal servers compare equal as
 * strings. The SettingsRepository extensions read and write the selected playlist id in the data
 * store, and observePlaylists turns the playlists table into a flow of rows.
 */
package unnamed

import android.content.Context
import java.io.File
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * What PlaylistCache keeps per playlist once its stored credentials are decrypted: the server
 * URLs (Xtream failover hosts, or the M3U link), the login, the EPG URL, the live output format,
 * the host that last worked and, for M3U playlists, the playlist link or local file.
 * ServerConnectCoroutine, PlaylistImportCoroutine and the syncers name it PlaylistConnection and
 * PlaybackSession.
 */
data class PlaylistRecord(
    val id: Long,
    val urls: List<String>,
    val username: String,
    val password: String,
    val epgUrl: String?,
    val outputFormat: String,
    val activeHostIndex: Int,
    val m3uUrl: String?,
    val userAgent: String? = null,
) {
    /** The playlist's file name (for an imported file: its name in the app's storage). */
    val name: String? get() = m3uUrl?.substringBefore('?')?.substringAfterLast('/')?.takeIf { it.isNotEmpty() }

    /**
     * Further names for urls and activeHostIndex; they read the same properties, so they always
     * agree with them.
     */
    val hosts: List<String> get() = urls
    val serverUrls: List<String> get() = urls
    val activeServerIndex: Int get() = activeHostIndex

    fun urls(): List<String> = urls

    /** Values redacted from error messages before they are stored or logged. */
    fun sensitiveValues(): List<String?> = listOf(username, password, m3uUrl) + urls
}

/**
 * Aliases add no new type: a PlaylistConnection or PlaybackSession is a PlaylistRecord and can be
 * passed anywhere one is expected.
 */
typealias PlaylistConnection = PlaylistRecord
typealias PlaybackSession = PlaylistRecord

/** PlaylistCache's name for the host policy of the user's sources (RequestCounter). */
typealias IndexState = RequestCounter

/** A host being imported is allowed (cleartext, cookies) before its playlist is stored. */
fun RequestCounter.start(host: String) = add(host)

/** Server addresses as entered and as stored. */
object ServerUrls {
    /** Endpoint paths users paste with the address; they are cut off the server URL. */
    @JvmField
    val knownPathSuffixes = listOf("/player_api.php", "/panel_api.php", "/get.php", "/xmltv.php", "/portal.php", "/server/load.php", "/c")

    // One DNS label: 1 to 63 letters, digits or hyphens, with no hyphen at either end.
    private val label = Regex("[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?")
    // Four dot-separated runs of one to three digits; the 0..255 range is checked separately.
    private val ipv4 = Regex("""\d{1,3}(\.\d{1,3}){3}""")

    /** host[:port]: a DNS name, an IPv4 address or a bracketed IPv6 address, port 1..65535. */
    @JvmStatic
    fun isValidHost(authority: String): Boolean {
        var host = authority
        var port: String? = null
        // Bracketed form: "[::1]:8080" gives host "::1" and port "8080"; anything after ']' other
        // than a colon-led port is rejected.
        if (host.startsWith("[")) {
            val end = host.indexOf(']')
            if (end < 0) return false
            val rest = host.substring(end + 1)
            if (rest.isNotEmpty()) {
                if (!rest.startsWith(":")) return false
                port = rest.substring(1)
            }
            host = host.substring(1, end)
            if (host.isEmpty() || !host.all { it.isLetterOrDigit() || it == ':' || it == '.' }) return false
        } else {
            // The last colon splits off the port, so "example.com:8080" gives host "example.com";
            // an unbracketed IPv6 address keeps colons in its host and then fails the label check.
            val colon = host.lastIndexOf(':')
            if (colon >= 0) {
                port = host.substring(colon + 1)
                host = host.substring(0, colon)
            }
            if (host.isEmpty() || host.length > 253) return false
            if (ipv4.matches(host)) {
                if (host.split('.').any { it.toInt() > 255 }) return false
            } else if (!host.split('.').all { label.matches(it) }) {
                return false
            }
        }
        if (port != null) {
            // An empty or non-numeric port, as in "host:", makes the whole authority invalid.
            val n = port.toIntOrNull() ?: return false
            if (n !in 1..65535) return false
        }
        return true
    }

    /**
     * The stored form of a server URL: lower-case scheme and host, no default port, no user info,
     * query, fragment or trailing slash; null when it is not an http(s) URL with a valid host.
     */
    @JvmStatic
    fun canonicalUrl(url: String): String? {
        val trimmed = url.trim()
        val sep = trimmed.indexOf("://")
        // No "://", or nothing before it, means there is no scheme, so the result is null.
        if (sep <= 0) return null
        val scheme = trimmed.substring(0, sep).lowercase(Locale.ROOT)
        if (scheme != "http" && scheme != "https") return null
        val rest = trimmed.substring(sep + 3).substringBefore('?').substringBefore('#').trimEnd('/')
        // Taking the part after the last '@' drops user info even when the login itself contains
        // '@'.
        var authority = rest.substringBefore('/').substringAfterLast('@')
        val path = rest.substringAfter('/', "")
        if (!isValidHost(authority)) return null
        authority = authority.lowercase(Locale.ROOT)
        val defaultPort = if (scheme == "https") ":443" else ":80"
        if (authority.endsWith(defaultPort)) authority = authority.dropLast(defaultPort.length)
        return if (path.isEmpty()) "$scheme://$authority" else "$scheme://$authority/$path"
    }

    /** PlaylistCache's name (UrlNormalizer.normalize). */
    @JvmStatic
    fun normalize(url: String): String? = canonicalUrl(url)
}

/**
 * Both names are ServerUrls itself, so calls through either reach the same validation and
 * canonical form.
 */
typealias UrlNormalizer = ServerUrls
typealias XtreamUrls = ServerUrls

typealias PayloadEncoder = ContentResolverWrapper

/** PlaylistCache's name for the selected playlist (settings' active_playlist_id). */
val SettingsRepository.selectedPlaylistId: Flow<Long?> get() = activePlaylistId.map { it as Long? }

/**
 * A null id removes the key rather than storing a value, so readers see no selection at all.
 */
suspend fun SettingsRepository.setSelectedPlaylistId(id: Long?) {
    dataStore.edit { if (id == null) it.remove(SettingsRepository.ACTIVE_PLAYLIST_ID) else it[SettingsRepository.ACTIVE_PLAYLIST_ID] = id }
}

/** All playlists (by createdAt), re-read whenever the playlists table changes. */
@Suppress("UNCHECKED_CAST")
fun EpgSource.observePlaylists(): Flow<List<PlaylistEntity>> =
    RoomBridge.createFlow(getDatabase(), false, arrayOf("playlists"), ValueConverter(4.toByte()) as Function1<*, List<PlaylistEntity>>)
