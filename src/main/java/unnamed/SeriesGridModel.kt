/*
 * Builds the series grid's state as a chain of flows. The active playlist id switches, through
 * flatMapLatest, to the profile's category filter, and each filter value feeds SeriesLoadCoroutine
 * through seriesRows, whose variant chooses categories, favourites, recents or the recent count.
 * SeriesFlowStep kind 5 combines sync details, categories, favourites, the recent count and the
 * selected category into one SeriesUiState, and kind 1 clears a selection the filter forbids. The
 * selected category lives in MainViewModel.searchQuery, which these steps both read and write. A
 * new playlist id cancels every inner flow of the old one.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/*
 * The series grid's view model (MainViewModel) and its steps: the active playlist (settings), the
 * selected category, the profile's filter (SeriesRepository.observeSeries), and the rows
 * SeriesLoadCoroutine builds: categories, favourites, recents with their episode progress, the
 * recent count and the sync status (observeSeriesDetails) folded into SeriesUiState.
 */

/** The series grid's state (LazyPageLoader builds it with these nine fields; MainViewModel names it UiState). */
data class SeriesUiState(
    @JvmField val playlistId: Long? = null,
    @JvmField val categories: ReadOnlyList = ReadOnlyLists.EMPTY,
    @JvmField val selectedCategoryId: String? = null,
    @JvmField val totalSeries: Int = 0,
    @JvmField val favoriteCount: Int = 0,
    @JvmField val recentCount: Int = 0,
    @JvmField val syncPhase: SyncPhase = SyncPhase.IDLE,
    @JvmField val loaded: Boolean = false,
    @JvmField val sort: ListState = SortKind.NAME,
)

/** The active playlist id as PlaylistCache's settings hold it. */
val PlaylistCache.playlists: Flow<Any?> get() = database.activePlaylistId

/** The selected playlist's id (null before one is chosen). */
class PlaylistSelectionFlow(private val upstream: Flow<Any?>, @Suppress("unused") private val kind: Int) : Flow<Long?> {
    /**
     * Passes each settings value through as Long?, so a null (no playlist chosen) reaches the
     * collector unchanged.
     */
    override suspend fun collect(collector: FlowCollector<Long?>) = upstream.map { it as Long? }.collect(collector)
}

/** combine's transform under its R8 name: kind 4 keeps the three values. */
class CombineStep(@Suppress("unused") private val kind: Int, @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("unused") private val arg: Any?) :
    suspend (Any?, Any?, Any?) -> Any? {
    /**
     * Keeps the values in argument order, so SeriesFlowStep kind 1 can destructure them as
     * playlist, category and filter.
     */
    override suspend fun invoke(a: Any?, b: Any?, c: Any?): Any? = Triple(a, b, c)
}

/** StartupTask kind 20: each active playlist is refreshed (RecentHistoryCleaner kind 0; a failure is ignored). */
class StartupTask(@Suppress("unused") private val kind: Int, @Suppress("UNUSED_PARAMETER") completion: Any?, private val owner: MainViewModel) :
    suspend (CoroutineScope) -> Unit {
    /**
     * collect suspends for as long as seriesFlow emits; each playlist id goes to a
     * RecentHistoryCleaner that is built with the launching scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = owner.seriesFlow.collect(RecentHistoryCleaner(scope, owner))
}

/** RecentHistoryCleaner's names: a playlist's refresh asks for its first series sync when it never had one; the selection is searchQuery. */
suspend fun SeriesRepository.refresh(playlistId: Long) = loadSeries(playlistId)
/**
 * The selected category and the search query are one MutableStateFlow, so writing either one
 * changes the other.
 */
val MainViewModel.selectedCategory: MutableStateFlow<String?> get() = searchQuery

/** CollectTask kind 21: the recent count of the active playlist; at zero the "recent" tile's selection is dropped (RecentHistoryCleaner kind 1). */
@OptIn(ExperimentalCoroutinesApi::class)
suspend fun MainViewModel.watchRecentCount() {
    // With no playlist the count is a constant 0. Otherwise only the filter's profileId feeds
    // variant 4, and a new playlist id cancels the previous count flow.
    seriesFlow.flatMapLatest { playlistId ->
        if (playlistId == null) flowOf(0) else seriesRows(repository.observeSeries(playlistId).map { it.profileId }, repository, playlistId, 4)
    }.collect(RecentHistoryCleaner(this))
}

/** A SeriesLoadCoroutine body run on each value of [upstream]. */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalCoroutinesApi::class)
internal fun seriesRows(upstream: Flow<Any?>, repository: SeriesRepository, playlistId: Long, variant: Int): Flow<Any?> =
    upstream.transformLatest(SeriesLoadCoroutine(null, repository, playlistId, variant.toByte()) as suspend FlowCollector<Any?>.(Any?) -> Unit)

/**
 * The checks run in a fixed order: a running sync wins, then a missing row gives IDLE, then an
 * error beats a success. For example, syncing false with both lastError and lastSuccessAt set
 * gives FAILED.
 */
private fun SyncStateEntity?.phase(syncing: Boolean): SyncPhase = when {
    syncing -> SyncPhase.RUNNING
    this == null -> SyncPhase.IDLE
    lastError != null -> SyncPhase.FAILED
    lastSuccessAt != null -> SyncPhase.DONE
    else -> SyncPhase.IDLE
}

/**
 * MainViewModel's flatMapLatest steps, by kind: 0 the profile's filter of the playlist, 1 (the
 * playlist, category and filter) drops a selected category the filter no longer allows, 2 the
 * favourite series, 3 the recent ones with their episode progress, 4 the categories, 5 the UI state.
 * Typed Flow<Nothing> so that each property takes the type its declaration asks for.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SeriesFlowStep(@Suppress("UNUSED_PARAMETER") completion: Any?, private val owner: MainViewModel, private val kind: Int) :
    suspend (Any?) -> Flow<Nothing> {
    /**
     * The unchecked cast lets one class serve steps whose results differ (filter, lists, count,
     * state); the erased Flow type is never checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?): Flow<Nothing> = build(value) as Flow<Nothing>

    /**
     * Kind 1 is handled first because its input is a Triple; every other kind takes a Long?
     * playlist id.
     */
    private fun build(value: Any?): Flow<Any?> {
        val repository = owner.repository
        if (kind == 1) {
            val (_, category, filter) = value as Triple<*, *, *>
            return flow {
                // The body runs on collection, so the check sees the filter of this emission;
                // emitting Unit only signals that the step ran.
                val profile = filter as ProfileFilter?
                // The favourites, recent and all tiles are no provider categories.
                val tile = category == "__favorites__" || category == "__recent__" || category == "__all__"
                // For example, a kids profile allowed {"7"} with "9" selected has its selection
                // cleared to null, while "__recent__" is kept because tiles skip the check.
                if (category != null && !tile && profile != null && profile.restricted && category !in profile.allowedCategoryIds) owner.searchQuery.value = null
                emit(Unit)
            }
        }
        // With no playlist each kind gets a single placeholder: a loaded empty state for kind 5 so
        // the grid stops waiting, a null filter for kind 0, and an empty list for the row kinds.
        val playlistId = value as Long? ?: return flowOf(if (kind == 5) SeriesUiState(loaded = true) else if (kind == 0) null else emptyList<Any?>())
        // Each branch below collects this filter flow on its own.
        val filter = repository.observeSeries(playlistId)
        // Kind 5 emits nothing until all five inputs have emitted once, then re-emits on any
        // change. Favourites contribute only their size, and the recent count comes from variant
        // 4, which is fed the profile id.
        return when (kind) {
            0 -> filter
            2 -> seriesRows(filter, repository, playlistId, 2)
            // Recents chain two loads: variant 3 turns each filter into recent rows, and variant 1
            // then runs on each recent list.
            3 -> seriesRows(seriesRows(filter, repository, playlistId, 3), repository, playlistId, 1)
            4 -> seriesRows(filter, repository, playlistId, 0)
            else -> combine(
                repository.observeSeriesDetails(playlistId),
                seriesRows(filter, repository, playlistId, 0),
                seriesRows(filter, repository, playlistId, 2),
                seriesRows(filter.map { it.profileId }, repository, playlistId, 4),
                owner.searchQuery,
            ) { details, categories, favorites, recentCount, selected ->
                SeriesUiState(
                    playlistId, ReadOnlyLists.of(categories as List<*>), selected, details.count, (favorites as List<*>).size,
                    recentCount as Int, (details.syncState as SyncStateEntity?).phase(details.syncing), true,
                )
            }
        }
    }
}
