/*
 * Keeps each playlist's EPG URL as a string preference named epg_url_ followed by the playlist id.
 * It exposes the URLs as a list parsed back from the preference names, as a per-playlist flow, and
 * through add and remove edits. EpgSourceConfig builds the guide URLs from a playlist record's
 * servers and credentials.
 */
package unnamed

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The EPG address of each playlist, kept in settings as epg_url_<playlist>: the user's custom EPG
 * URL, or the url-tvg of an M3U playlist's header (PlaylistSyncer adds it only when none is set).
 * EpgSyncer reads it as the override URL; without one an M3U playlist has no EPG to fetch.
 * PlaylistSyncer and EpgSyncer take SettingsRepository under the name ConfigHolder.
 */
typealias ConfigHolder = SettingsRepository

/**
 * One playlist's stored EPG URL as read back from settings.
 */
data class EpgSourceEntry(val playlistId: Long, val url: String)

/** The playlists' EPG addresses as one list. */
class EpgSourceDao(private val settings: SettingsRepository) {
    fun observeAll(): Flow<List<EpgSourceEntry>> = settings.dataStore.data().map { prefs ->
        prefs.asMap().mapNotNull { (key, value) ->
            val id = key.name.removePrefix(PREFIX).takeIf { key.name.startsWith(PREFIX) }?.toLongOrNull()
            // Keys without the prefix or with a non-numeric rest are skipped, as are non-string
            // values; e.g. epg_url_42 holding a string gives EpgSourceEntry(42, that string),
            // while epg_url_x gives nothing.
            if (id != null && value is String) EpgSourceEntry(id, value) else null
        }
    }

    companion object {
        const val PREFIX = "epg_url_"

        @JvmStatic
        fun key(playlistId: Long) = stringPreferencesKey("$PREFIX$playlistId")
    }
}

/** PlaylistSyncer's form: configHolder.store.value is the EPG source list. */
val SettingsRepository.store: Lazy<EpgSourceDao> get() = lazyOf(EpgSourceDao(this))

suspend fun SettingsRepository.addEpgSource(playlistId: Long, url: String) {
    dataStore.edit { it[EpgSourceDao.key(playlistId)] = url }
}

suspend fun SettingsRepository.removeEpgSource(playlistId: Long) {
    dataStore.edit { it.remove(EpgSourceDao.key(playlistId)) }
}

/**
 * Emits null while no URL is stored for the playlist.
 */
fun SettingsRepository.epgOverrideUrl(playlistId: Long): Flow<String?> =
    dataStore.data().map { it[EpgSourceDao.key(playlistId)] }

/**
 * Where an Xtream playlist's guide comes from: xmltv.php on each of its servers, tried in turn
 * from the one that answered last ([activeUrlIndex]), with the playlist's User-Agent
 * ([parseOption], which the XMLTV fetch takes). M3U playlists have no such list (their guide is
 * the EPG URL in settings).
 */
data class EpgSourceConfig(val urls: List<String>, val activeUrlIndex: Int, val parseOption: String?) {
    /** The server's host, for error messages (no credentials). */
    fun displayName(): String = urls.firstOrNull()?.let { RequestCounter.key(it) } ?: "EPG"

    companion object {
        /** xmltv.php?username=&password= on each server. */
        @JvmStatic
        fun of(record: PlaylistRecord): EpgSourceConfig {
            // Username and password are form-encoded as UTF-8, so characters such as & or = cannot
            // break the query string.
            val user = java.net.URLEncoder.encode(record.username, "UTF-8")
            val pass = java.net.URLEncoder.encode(record.password, "UTF-8")
            // A record with an m3uUrl gets no URLs. Otherwise trailing slashes are trimmed from
            // each server address before /xmltv.php is appended, so no double slash appears.
            val urls = if (record.m3uUrl != null) emptyList() else record.urls.map { "${it.trimEnd('/')}/xmltv.php?username=$user&password=$pass" }
            return EpgSourceConfig(urls, record.activeHostIndex, record.userAgent)
        }
    }
}

/** An EPG failure as stored: the source's host, then the (redacted) message. */
fun formatSyncError(message: String, source: String): String = "$source: $message"
