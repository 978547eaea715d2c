/*
 * Drives the series detail screen from selectedId, the active playlist. series reloads the stored
 * row whenever the playlist changes. init starts three coroutines: one collects that row into
 * SeriesLoader, one collects the favourite flag into it, and one fetches the episodes once before
 * loading the watched marks and the resume point. uiState groups and sorts the stored episodes,
 * and it reacts to selectedSeason, descending and loading. Each action reads selectedId.first()
 * and does nothing while no playlist is active.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/*
 * The series detail (SeriesDetailRoute(seriesId)): its view model PlaybackSyncViewModel, the
 * lookups SeriesLoader calls on SeriesRepository, and the two actions of the "mark the whole
 * series watched" dialog (SeriesDetailActions).
 */

/**
 * The series detail's view model. [selectedId] is the active playlist; the series row of
 * [seriesId] goes through SeriesLoader (details, the related titles) and the seasons come from
 * series_episodes, which get_series_info fills on the first visit.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PlaybackSyncViewModel(
    playlists: PlaylistCache,
    val repository: SeriesRepository,
    val seriesId: Long,
) : ViewModel() {
    /** The active playlist (null before one is chosen). */
    val selectedId: Flow<Long?> = PlaylistSelectionFlow(playlists.playlists, 0).distinctUntilChanged()
    /** The provider's details of the series (plot, cast, genre, trailer): SeriesLoader sets them. */
    val seasonInfo = MutableStateFlow<SeriesEntity?>(null)
    /** Titles like this one (12): SeriesLoader sets them. */
    val episodes = MutableStateFlow<List<SeriesItem>>(emptyList())
    /** Whether the series is in the profile's favourites. */
    val toggled = MutableStateFlow(false)
    /** The watched episodes of the profile. */
    val watched = MutableStateFlow<Set<Long>>(emptySet())
    /** Where the series continues (resume, next or rewatch). */
    val resume = MutableStateFlow<ResumePoint?>(null)
    /** Raised when marking the series watched failed (the dialog of ComposeLambda case 9). */
    val markFailed = MutableStateFlow(false)
    /**
     * Null means no season is chosen. uiState then shows the first season, and it does the same
     * when the chosen season is not in the current list.
     */
    val selectedSeason = MutableStateFlow<Int?>(null)
    /** Episodes of a season newest first when set. */
    val descending = MutableStateFlow(false)
    /**
     * Starts true and becomes false once the first episode fetch ends, whether it succeeded or
     * not. Nothing sets it back to true.
     */
    private val loading = MutableStateFlow(true)

    /** The stored row of the series in the active playlist. */
    val series: Flow<SeriesEntry?> = selectedId.flatMapLatest { playlistId ->
        flow {
            // With no playlist the row is null, and the repository is not called.
            val row = if (playlistId == null) null else repository.storedSeries(playlistId, seriesId)
            // Only these columns carry over; the last SeriesEntry field is always null here.
            emit(row?.let { SeriesEntry(it.seriesId, it.title, it.posterUrl, it.categoryId, it.rating, null) })
        }
    }

    init {
        // Runs for the view model's life. flatMapLatest inside series drops an unfinished lookup
        // when the playlist changes.
        viewModelScope.launch { series.collect(SeriesLoader(this@PlaybackSyncViewModel, this)) }
        viewModelScope.launch {
            // A playlist switch cancels the pending favourite lookup. The profile id is read once
            // per playlist value, so a profile change on its own does not query again.
            selectedId.flatMapLatest { playlistId ->
                if (playlistId == null) flowOf(false) else flow { emit(repository.favoritesDao.isFavorite(playlistId, repository.profileRepo.activeProfileId().first(), "series", seriesId)) }
            }.collect(SeriesLoader(this@PlaybackSyncViewModel))
        }
        viewModelScope.launch {
            // Only the first playlist value counts; a later switch does not fetch the episodes
            // again in this coroutine.
            val playlistId = selectedId.first() ?: return@launch
            // The first visit fetches get_series_info; a failure leaves what is stored.
            try {
                repository.replaceSeriesEpisodes(playlistId, seriesId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // offline or refused: the stored episodes (if any) are shown
            }
            // Runs after both outcomes, so loading clears even offline, and the watched marks and
            // resume point are read from what is stored.
            loading.value = false
            refreshProgress(playlistId)
        }
    }

    /** The seasons with their episodes (in order, or newest first), the selected season (the first one until chosen) and loading. */
    val uiState: StateFlow<SeriesDetailUiState> = selectedId.flatMapLatest { playlistId ->
        if (playlistId == null) {
            // Without a playlist the state stays equal to the initial value that stateIn is given.
            flowOf(SeriesDetailUiState(8))
        } else {
            // A change in any of the four inputs rebuilds the whole map.
            combine(repository.observeSeriesEpisodes(playlistId, seriesId), selectedSeason, descending, loading) { list, season, desc, busy ->
                val bySeason = list.groupBy { it.season }.toSortedMap().mapValues { (_, eps) ->
                    val ordered = eps.sortedBy { it.episodeNum ?: Int.MAX_VALUE }
                    // Episodes without a number sort last as Int.MAX_VALUE: 1, 2, none. Reversed,
                    // this becomes none, 2, 1.
                    if (desc) ordered.reversed() else ordered
                }
                // The LinkedHashMap keeps the ascending season order from toSortedMap. The season
                // shown is the chosen one if it is still present, else the lowest season number,
                // else null when there are no episodes.
                SeriesDetailUiState(SeasonMap(LinkedHashMap<Int, List<CombinedBasicVodInfo>>(bySeason)), season?.takeIf { it in bySeason } ?: bySeason.keys.firstOrNull(), busy)
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), SeriesDetailUiState(8))

    /**
     * Two reads in sequence: watched is set before resume, so a collector may briefly see the new
     * marks with the old resume point.
     */
    private suspend fun refreshProgress(playlistId: Long) {
        watched.value = repository.watchedEpisodeIds(playlistId, seriesId)
        resume.value = repository.findResumePoint(playlistId, seriesId)
    }

    /** Marks the episode watched, or unwatched when it was; the watched marks and the resume point follow. Returns the new mark. */
    suspend fun syncProgress(episodeId: Long): Any? {
        // Returns null and changes nothing while no playlist is active.
        val playlistId = selectedId.first() ?: return null
        // The value that toggleWatched returns is handed back to the caller only after the watched
        // set and the resume point have been reloaded.
        val now = repository.toggleWatched(playlistId, episodeId)
        refreshProgress(playlistId)
        return now
    }

    fun toggleWatched(episodeId: Long) {
        // Runs syncProgress without waiting for it; the new mark it returns is discarded.
        viewModelScope.launch { syncProgress(episodeId) }
    }

    /** Marks every episode watched; a failure (or nothing to mark) raises [markFailed]. */
    fun markAllWatched() {
        viewModelScope.launch {
            val playlistId = selectedId.first() ?: return@launch
            val result = try {
                repository.fetchEpisodes(playlistId, seriesId, true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any failure except cancellation becomes null, which raises markFailed.
                null
            }
            // WatchedUpdate.Unchanged also counts as a failure. Progress is refreshed in every
            // case.
            if (result == null || result == WatchedUpdate.Unchanged) markFailed.value = true
            refreshProgress(playlistId)
        }
    }

    fun dismissMarkFailed() {
        markFailed.value = false
    }

    fun selectSeason(season: Int) {
        // The season is not checked: one that is not in the list makes uiState fall back to the
        // first season.
        selectedSeason.value = season
    }

    /** The episode order inside a season: in order, or newest first. */
    fun toggleEpisodeOrder() {
        // Flips the flag; uiState sorts the episodes again straight away.
        descending.value = !descending.value
    }

    /** Stores the playlist's series sort order (SeriesRepository.updateSortOrder) with the episode order. */
    fun saveSortOrder() {
        viewModelScope.launch { selectedId.first()?.let { repository.updateSortOrder(it) } }
    }

    fun toggleFavorite() {
        viewModelScope.launch {
            val playlistId = selectedId.first() ?: return@launch
            // The status that the repository returns becomes the favourite flag, so the UI follows
            // what was stored rather than flipping on its own.
            toggled.value = repository.updateSeriesStatus(playlistId, seriesId)
        }
    }

    /** Takes the series out of the profile's recents (continue watching). */
    fun removeFromRecents() {
        viewModelScope.launch { selectedId.first()?.let { repository.updateSeriesLock(it, seriesId) } }
    }

    /** The next unwatched episode after the given one. */
    suspend fun nextEpisode(season: Int, episode: Int): CombinedBasicVodInfo? =
        selectedId.first()?.let { repository.findNextEpisode(it, seriesId, season, episode) }

    /** Where the episode was left (its saved progress for the active profile), in ms; 0 without one. */
    suspend fun savedPosition(episodeId: Long): Long {
        // 0 also comes back when the episode has no saved progress.
        val playlistId = selectedId.first() ?: return 0L
        return repository.episodeProgress(playlistId, episodeId)?.positionMs ?: 0L
    }

    /** The stream of an episode (a PIN-locked one throws). */
    suspend fun stream(episodeId: Long): PlaybackSource? =
        selectedId.first()?.let { repository.resolveStreamUrl(it, episodeId) }
}

/** SeriesLoader's details lookup: the provider's details of a title of a playlist. */
class SeriesDetails(private val repository: SeriesRepository) {
    /** The stored series named [name] ([kind] "series"), its details fetched once by get_series_info. */
    suspend fun fetch(playlistId: Long, kind: String, name: String): SeriesEntity? {
        // Any kind other than "series" throws IllegalArgumentException before the database is
        // touched.
        require(kind == "series") { "unknown kind $kind" }
        // When several rows share the title, the lowest sortOrder wins; no match returns null.
        val seriesId = VodSql.query(repository.seriesQueries.db, "SELECT seriesId FROM vod_series WHERE playlistId = ? AND title = ? AND deletedAt IS NULL ORDER BY sortOrder LIMIT 1",
            arrayOf(playlistId, name)) { it.getLong(0) }.firstOrNull() ?: return null
        // The episodes are fetched before the row is read. A failed fetch is not caught, so it
        // reaches the caller.
        repository.replaceSeriesEpisodes(playlistId, seriesId)
        return repository.storedSeries(playlistId, seriesId)
    }
}

/** Titles like [series] in the playlist (same category, year or genre), at most [limit]. */
suspend fun SeriesRepository.loadEpisodes(playlistId: Long, series: SeriesEntry, limit: Int): List<SeriesItem> {
    // A series that is not stored in this playlist gives an empty list.
    val stored = storedSeries(playlistId, series.seriesId) ?: return emptyList()
    return buildEpisodeItems(playlistId, MovieMapper.toSeriesItem(stored), limit)
}

/** The dialog's confirm (kind 22): marks the series watched and closes the dialog ([shown] false). */
class SeriesPlayHandler(private val viewModel: PlaybackSyncViewModel, private val shown: ValueHolder3, @Suppress("unused") private val kind: Byte) : Refresher {
    override fun invoke(): Any? {
        // Marking runs in the view model's scope, so the dialog closes at once without waiting for
        // the result.
        viewModel.markAllWatched()
        shown.setValue(false)
        return Unit
    }
}

/** The dialog's cancel (kind 27): closes it. */
class RefreshAction(private val shown: ValueHolder3, @Suppress("unused") private val kind: Byte) : Refresher {
    override fun invoke(): Any? {
        // Only hides the dialog; nothing is marked.
        shown.setValue(false)
        return Unit
    }
}
