package unnamed

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import java.util.Locale
import java.util.WeakHashMap
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** How the search screen's state flows are shared: kept 5 s after the last collector leaves. */
object FlowSharing {
    @JvmStatic fun started(): SharingStarted = SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE)

    /** The flow shared in scope as a StateStream. */
    fun <T> toStateFlow(flow: Flow<T>, scope: kotlinx.coroutines.CoroutineScope, started: SharingStarted, initial: T): StateStream =
        StateStream(flow.stateIn(scope, started, initial))
}

/** What the search runs over: the typed [query] in the active playlist, as the active profile sees it. */
data class SearchScope(val playlistId: Long?, val filter: SearchFilter, val query: String)

/** DatabaseHolder's preferences as the search view model reads them. */
class SearchPreferences(@JvmField val search: SearchScope)

/**
 * The hits of one search, by kind (SearchFetchContinuation's four index searches): channels,
 * movies, series, and programmes with the channel that shows them.
 */
class SearchResult(channels: List<*> = emptyList<Any>(), movies: List<*> = emptyList<Any>(), series: List<*> = emptyList<Any>(), programmes: List<*> = emptyList<Any>()) {
    val channels: List<ChannelSummary> = channels.filterIsInstance<ChannelSummary>()
    val movies: List<VodMovieEntity> = movies.filterIsInstance<VodMovieEntity>()
    val series: List<SeriesEntity> = series.filterIsInstance<SeriesEntity>()
    val programmes: List<ProgrammeMatch> = programmes.filterIsInstance<ProgrammeMatch>()
    val isEmpty: Boolean get() = channels.isEmpty() && movies.isEmpty() && series.isEmpty() && programmes.isEmpty()
}

/** The search screen's state: the saved query, its hits, the other playlists, the app language, the guide's size. */
data class SearchState(val query: String?, val results: SearchResult, val items: List<PlaylistEntity>, val language: String, val count: Long)

/** The saved-state key the typed query is kept under (SearchViewModel's QUERY_KEY). */
const val SEARCH_QUERY_KEY = "query"

// The search screen's saved values (query, focused key), kept for the app's life like a SavedStateHandle.
private val savedValues = WeakHashMap<SettingsRepository, HashMap<String, MutableStateFlow<String?>>>()

private fun SettingsRepository.saved(key: String, initial: String?): MutableStateFlow<String?> = synchronized(savedValues) {
    savedValues.getOrPut(this) { HashMap() }.getOrPut(key) { MutableStateFlow(initial) }
}

/** The saved value of [key], [initial] until one is put. */
fun SettingsRepository.get(key: String, initial: String?): StateFlow<String?> = saved(key, initial)

/** Saves [value] under [key] (value first, as the view model calls it). */
fun SettingsRepository.put(value: String?, key: String) {
    saved(key, value).value = value
}

/** The app language setting as a locale ("system" = the device's). */
fun SettingsRepository.localeFlow(): Flow<Locale> = appLanguage.map { tag ->
    if (tag == null || tag == "system") Locale.getDefault() else Locale.forLanguageTag(tag as String)
}

/** The typed query over the active playlist, with the profile's PIN unlock (profileAccessFlow). */
@OptIn(ExperimentalCoroutinesApi::class)
val DatabaseHolder.preferences: Flow<SearchPreferences>
    get() = combine(cache.settings.activePlaylistId, cache.settings.get(SEARCH_QUERY_KEY, "")) { id, query -> (id as Long?) to (query ?: "") }
        .flatMapLatest { (playlistId, query) ->
            profileAccessFlow(cache, api, repository, playlistId ?: 0L, "live").map { access ->
                SearchPreferences(SearchScope(playlistId, SearchFilter(access.profileId, if (access.unlocked) 1 else 0, emptyList()), query))
            }
        }

/**
 * What the search runs on: the search's database side (ChannelRepository2, the container's
 * DatabaseHolder), whose index searches SearchFetchContinuation runs.
 */
typealias SearchDataSource = ChannelRepository2

/** Runs a typed query over the active playlist's index: SearchCoroutine's timed full search (kind 2). */
suspend fun SearchDataSource.search(scope: SearchScope): SearchResult {
    val playlistId = scope.playlistId ?: return SearchResult()
    if (QueryUtils.queryWords(scope.query) == null) return SearchResult()
    return CancellationCheck.runOn(searchContext, SearchCoroutine(this, scope.query, playlistId, null)) as SearchResult
}

/** The hits for a picked key (a suggestion or recent search) in place of the typed query; null without one. */
suspend fun SearchDataSource.find(scope: SearchScope, key: String?): SearchResult? = key?.let { search(scope.copy(query = it)) }

/** The playlists the search may switch to: every stored one but the active one. */
fun ArchiveContext.filter(items: List<PlaylistEntity>, scope: SearchScope): List<PlaylistEntity> =
    items.filter { it.id != scope.playlistId }

/** How many programmes of the active playlist's guide have not ended yet (what the programme search covers). */
suspend fun ProgramGuideCache.count(scope: SearchScope): Long {
    val playlistId = scope.playlistId ?: return 0L
    return performSuspending(cache.store.programmes.database, true, false) { c: SQLiteConnection ->
        c.prepare("SELECT COUNT(*) FROM epg_programmes WHERE playlistId = ? AND endEpochSec > ?").use { st ->
            st.bindLong(1, playlistId)
            st.bindLong(2, System.currentTimeMillis() / 1000L)
            st.step()
            st.getLong(0)
        }
    }
}

/** All stored playlists. */
fun PlaylistCache.items(): Flow<List<PlaylistEntity>> = pagingSource
