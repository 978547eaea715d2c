/*
 * Builds the home screen's data as extension functions on VodRepository. Each reader turns a
 * Portal into a Room flow over the raw SQLite connection, and that flow re-runs its query whenever
 * one of the tables it names changes. A null Portal short-circuits every reader to a fixed empty
 * value. Movie readers apply two visibility rules: the SQL drops categories the profile locked,
 * and the kids view from observeCategoryFilter filters the results again in Kotlin. The paged grid
 * instead uses MoviePageSource over moviesQuery, rebuilt through flatMapLatest whenever the
 * playlist's sort changes.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

/** The scope BaseViewModel's subclasses launch in: the view model's own. */
val ViewModel.scope: CoroutineScope get() = viewModelScope

/** What the home screen shows: the active profile's view of the active playlist. */
data class Portal(val profileId: Long, val playlistId: Long)

/** The current choice; no active playlist (before onboarding) leaves [active] null. */
class PortalState(@JvmField val active: Portal?)

/** The active profile (SessionRepository) and the active playlist (settings) as one flow. */
class PortalManager(sessions: SessionRepository, settings: SettingsRepository) {
    /**
     * Emits again whenever either source changes. A null playlist id gives a PortalState with no
     * active Portal, even while a profile is set.
     */
    val portals: Flow<PortalState> = combine(sessions.activeProfileId(), settings.activePlaylistId) { profileId, playlistId ->
        PortalState((playlistId as Long?)?.let { Portal(profileId, it) })
    }
}

/** The movie grid's filter: one category, or every visible category when [categoryId] is null. */
data class LoadingState(val categoryId: String?)

/** Home's summary of the active playlist: how many live channels, movies and series it holds. */
data class HomeUiState(val playlistId: Long? = null, val channels: Int = 0, val movies: Int = 0, val series: Int = 0)

/** A movie category shows unless the profile locked it. */
private const val VISIBLE_CATEGORY =
    " NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ? AND t.playlistId = v.playlistId AND t.type = 'vod' AND t.categoryId = v.categoryId)"

/**
 * A null portal yields a one-value flow of empty and never touches the database. Otherwise
 * createFlow runs read outside a transaction and runs it again whenever any listed table changes,
 * so each caller must list every table its SQL reads, or the flow misses updates.
 */
private fun <T> VodRepository.observe(portal: Portal?, tables: Array<String>, empty: T, read: (SQLiteConnection, Portal) -> T): Flow<T> =
    if (portal == null) flowOf(empty) else createFlow(streamSource.database, false, tables) { c -> read(c, portal) }

/** Movies of the portal's playlist; [joined] = the query binds the profile twice (joined table, then locks). */
private fun VodRepository.observeMovies(portal: Portal?, tables: Array<String>, sql: String, joined: Boolean = true): Flow<List<VodMovieEntity>> =
    observe(portal, tables + arrayOf("vod_movies", "locked_categories"), emptyList()) { c, p ->
        VodSql.movieRows(c, sql, if (joined) arrayOf(p.playlistId, p.profileId, p.profileId) else arrayOf(p.playlistId, p.profileId))
    }

/** The profile's view of the playlist's movie categories (observeCategoryFilter): a kids profile sees its allowed ones only. */
private fun VodRepository.kidsView(portal: Portal?): Flow<ProfileFilter?> =
    if (portal == null) flowOf(null) else observeCategoryFilter(checkProgressSync, loadPlaybackInfo, downloadStore, portal.playlistId, "vod")
/**
 * A null filter or an unrestricted profile shows every category. Only a restricted profile is
 * limited to allowedCategoryIds, so a restricted profile with an empty allowed set sees no movies.
 */
private fun ProfileFilter?.shows(categoryId: String) = this == null || !restricted || categoryId in allowedCategoryIds

/** The playlist's movie categories the profile has not locked (a kids profile: its allowed ones), in the server's order. */
fun VodRepository.categories(portal: Portal?): Flow<List<CategoryEntity>> = combine(kidsView(portal),
    observe(portal, arrayOf("categories", "locked_categories"), emptyList()) { c, p ->
        c.prepare("SELECT * FROM categories v WHERE v.playlistId = ? AND v.type = 'vod' AND$VISIBLE_CATEGORY ORDER BY v.sortOrder").use { st ->
            VodSql.bind(st, arrayOf(p.playlistId, p.profileId))
            // Columns are found by name rather than by position, because SELECT * fixes no column
            // order in this code.
            val names = st.getColumnNames()
            fun col(n: String) = names.indexOf(n)
            // Rows arrive in sortOrder, and the later combine with the kids view keeps that order
            // while dropping disallowed categories.
            buildList {
                while (st.step()) add(CategoryEntity(st.getLong(col("playlistId")), st.getText(col("type")), st.getText(col("categoryId")),
                    st.getText(col("name")), st.getLong(col("sortOrder")).toInt(), st.getLong(col("isAdult")) != 0L, st.getLong(col("hash"))))
            }
        }
    }) { view, list -> list.filter { view.shows(it.categoryId) } }

/** The movie grid: the filter's category, or every visible category's movies, 50 a page. */
@OptIn(ExperimentalCoroutinesApi::class)
fun VodRepository.pager(portal: Portal?, state: LoadingState?, categories: List<CategoryEntity>): Flow<PagingData<VodMovieEntity>> {
    // Without a portal the grid gets an empty PagingData and no Pager is ever built.
    if (portal == null) return flowOf(PagingData.empty())
    // A chosen category narrows the query to that one id; otherwise every given category is used,
    // so two categories bind two placeholders in moviesQuery. An empty categories list leaves IN
    // () empty, which matches no rows in SQLite.
    val ids = state?.categoryId?.let { listOf(it) } ?: categories.map { it.categoryId }
    // distinctUntilChanged stops a repeated identical sort from restarting paging. When the sort
    // does change, flatMapLatest drops the old Pager, so the grid reloads from its first page in
    // the new order.
    return applicationScope.observeSortKind(portal.playlistId).distinctUntilChanged().flatMapLatest { sort ->
        Pager(PagingConfig(pageSize = 50)) { MoviePageSource(streamSource.database, portal.playlistId, ids, sort) }.flow
    }
}

/**
 * Prepares the statement, binds the arguments and maps every row in step order. The statement is
 * closed by use even if row throws.
 */
private fun <R> sqlRows(c: SQLiteConnection, sql: String, args: Array<out Any?>, row: (SQLiteStatement) -> R): List<R> =
    c.prepare(sql).use { st -> VodSql.bind(st, args); buildList { while (st.step()) add(row(st)) } }

/** The movies grid's tiles that are no provider category (HomeViewModel.selectCategory). */
const val FAVORITES_TILE = "__favorites__"
const val RECENT_TILE = "__recent__"

/** The movies grid's state before a playlist is read. */
val EmptyMoviesState = MoviesUiState(null, ReadOnlyLists.EMPTY, null, 0, 0, 0, SyncPhase.IDLE, false, SortKind.ADDED)

/**
 * The movies grid's state (HomeViewModel.uiState, MoviesUiState as PlayerCommandHandler reads it):
 * the visible categories with their movie counts, the selected tile, the totals of all, the
 * profile's favourites and recents, the sync phase and the playlist's sort.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun VodRepository.moviesState(portal: Portal?, selected: Flow<LoadingState?>, refreshing: Flow<Boolean>): Flow<MoviesUiState> {
    if (portal == null) return flowOf(MoviesUiState(null, ReadOnlyLists.EMPTY, null, 0, 0, 0, SyncPhase.IDLE, true, SortKind.ADDED))
    // One read gathers the categories with their counts, the favourites and recents totals, and
    // the sync phase, and a change to any listed table re-runs all of it. As in every query ending
    // in AND$VISIBLE_CATEGORY, the profile id is bound last for the lock check. The portal is
    // non-null past the early return, so the null empty value is never emitted, and read!! below
    // relies on that.
    val counts = observe(portal, arrayOf("categories", "locked_categories", "vod_movies", "vod_favorites", "vod_recents", "sync_state"), null) { c, p ->
        val categories = sqlRows(c, "SELECT v.categoryId, v.name, (SELECT COUNT(*) FROM vod_movies m WHERE m.playlistId = v.playlistId AND m.categoryId = v.categoryId AND m.deletedAt IS NULL)" +
            " FROM categories v WHERE v.playlistId = ? AND v.type = 'vod' AND$VISIBLE_CATEGORY ORDER BY v.sortOrder", arrayOf(p.playlistId, p.profileId)) {
            // Each summary counts only the non-deleted movies of its category. The following
            // filter drops categories with a count of zero, so an empty category never appears.
            MovieSummary(it.getText(0), it.getText(1)).apply { count = it.getLong(2).toInt() }
        }.filter { it.count > 0 }
        // COUNT(*) returns exactly one row, so first() never meets an empty list.
        fun count(sql: String) = sqlRows(c, sql, arrayOf(p.playlistId, p.profileId)) { it.getLong(0).toInt() }.first()
        val favorites = count("SELECT COUNT(*) FROM vod_favorites WHERE playlistId = ? AND profileId = ? AND kind = 'movie'")
        val recents = count("SELECT COUNT(*) FROM vod_recents WHERE playlistId = ? AND profileId = ? AND kind = 'movie'")
        // An error wins over a success: a row with both lastError and lastSuccessAt reads as
        // FAILED, and a missing vod row reads as IDLE.
        val synced = sqlRows(c, "SELECT lastSuccessAt, lastError FROM sync_state WHERE playlistId = ? AND kind = 'vod'", arrayOf(p.playlistId)) {
            if (!it.isNull(1)) SyncPhase.FAILED else if (!it.isNull(0)) SyncPhase.DONE else SyncPhase.IDLE
        }.firstOrNull() ?: SyncPhase.IDLE
        Triple(categories, favorites to recents, synced)
    }
    // A new value from any of the five sources rebuilds the whole state, and the kids filter is
    // applied here rather than in SQL.
    return combine(counts, selected, applicationScope.observeSortKind(portal.playlistId), refreshing, kidsView(portal)) { read, state, sort, busy, view ->
        val (all, lists, synced) = read!!
        // The total is summed after the kids filter, so a restricted profile's all-movies count
        // covers only its allowed categories.
        val categories = all.filter { view.shows(it.id) }
        // A refresh in progress shows RUNNING whatever phase is stored.
        MoviesUiState(portal.playlistId, ReadOnlyLists.of(categories), state?.categoryId, categories.sumOf { it.count }, lists.first, lists.second,
            if (busy) SyncPhase.RUNNING else synced, true, sort)
    }
}

/** The 20 most recently added visible movies. */
fun VodRepository.latest(portal: Portal?): Flow<List<VodMovieEntity>> = combine(kidsView(portal), observeMovies(portal, emptyArray(),
    "SELECT v.* FROM vod_movies v WHERE v.playlistId = ? AND v.deletedAt IS NULL AND$VISIBLE_CATEGORY" +
        " ORDER BY v.addedAt DESC, v.sortOrder", joined = false)) { view, list -> list.filter { view.shows(it.categoryId) }.take(20) }

/** The profile's watch list (vod_favorites) of movies, in its own order. */
fun VodRepository.favorites(portal: Portal?): Flow<List<VodMovieEntity>> = observeMovies(portal, arrayOf("vod_favorites"),
    "SELECT v.* FROM vod_movies v JOIN vod_favorites f ON f.playlistId = v.playlistId AND f.kind = 'movie' AND f.itemId = v.streamId" +
        " WHERE v.playlistId = ? AND v.deletedAt IS NULL AND f.profileId = ? AND$VISIBLE_CATEGORY ORDER BY f.sortOrder")

/** The profile's continue-watching movies (vod_recents), last watched first. */
fun VodRepository.continueWatching(portal: Portal?): Flow<List<VodMovieEntity>> = observeMovies(portal, arrayOf("vod_recents"),
    "SELECT v.* FROM vod_movies v JOIN vod_recents r ON r.playlistId = v.playlistId AND r.kind = 'movie' AND r.itemId = v.streamId" +
        " WHERE v.playlistId = ? AND v.deletedAt IS NULL AND r.profileId = ? AND$VISIBLE_CATEGORY ORDER BY r.watchedAt DESC")

/** The profile's recently watched channels (recent_channels), last first: home's recent row; only the channels the profile sees, as in [liveNow]. */
@OptIn(ExperimentalCoroutinesApi::class)
fun VodRepository.recentChannels(portal: Portal?): Flow<List<MovieRecord>> = if (portal == null) flowOf(emptyList()) else
    observeCategoryFilter(checkProgressSync, loadPlaybackInfo, downloadStore, portal.playlistId, "live").flatMapLatest { filter ->
        observe(portal, GuideQueries.PROFILE_TABLES + "recent_channels", emptyList()) { c, p ->
            val (visible, args) = GuideQueries.channelClause(filter)
            // The clause from channelClause sits after the playlist and profile placeholders, so
            // its arguments are spread after those two ids. flatMapLatest re-subscribes this query
            // whenever the live filter changes.
            sqlRows(c, "SELECT l.streamId, l.name FROM recent_channels r JOIN live_channels l ON l.playlistId = r.playlistId AND l.streamId = r.streamId" +
                " WHERE r.playlistId = ? AND r.profileId = ? AND $visible ORDER BY r.watchedAt DESC", arrayOf(p.playlistId, p.profileId, *args.toTypedArray())) { MovieRecord(it.getLong(0), it.getText(1)) }
        }
    }

/**
 * The playlist's channels with a guide programme on air now, in the list's order: home's live-now row
 * (a channel's guide channel is the user's mapping, epg_mapping_overrides, else its own); only the
 * channels the profile sees (the guide's channelClause over its live filter).
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun VodRepository.liveNow(portal: Portal?): Flow<List<LiveNowItem>> = if (portal == null) flowOf(emptyList()) else
    observeCategoryFilter(checkProgressSync, loadPlaybackInfo, downloadStore, portal.playlistId, "live").flatMapLatest { filter ->
        observe(portal, GuideQueries.PROFILE_TABLES + arrayOf("epg_mapping_overrides", "epg_programmes"), emptyList()) { c, p ->
            val now = System.currentTimeMillis() / 1000
            val (visible, args) = GuideQueries.channelClause(filter)
            // The LEFT JOIN keeps channels that have no override, and COALESCE then falls back to
            // the channel's own guide id. The inner join to programmes drops channels with nothing
            // on air, where on air means start <= now < end in epoch seconds. The bind order
            // follows the placeholders: the playlist id, the clause's arguments, then now twice.
            // LIMIT 20 caps the row.
            sqlRows(c, "SELECT l.streamId, l.name, l.hasCatchUp, e.title, e.description FROM live_channels l LEFT JOIN epg_mapping_overrides o ON o.playlistId = l.playlistId" +
                " AND o.streamId = l.streamId JOIN epg_programmes e ON e.playlistId = l.playlistId AND e.epgChannelId = COALESCE(o.epgChannelId, l.epgChannelId) WHERE l.playlistId = ? AND $visible AND e.startEpochSec <= ? AND e.endEpochSec > ? ORDER BY l.sortOrder LIMIT 20",
                arrayOf(p.playlistId, *args.toTypedArray(), now, now)) {
                // The stream id fills both id slots of ChannelId, and a NULL description becomes
                // null rather than empty text.
                LiveNowItem(ChannelId(it.getLong(0), p.playlistId, it.getLong(0), it.getText(1), hasCatchup = it.getLong(2) != 0L), it.getText(3), if (it.isNull(4)) null else it.getText(4))
            }
        }
    }

/**
 * The profile's series in continue watching (vod_recents 'series'), last first, each with its episode to watch:
 * the recent one (CONTINUE) until it is watched, then the first unwatched one after it (NEXT_EPISODE, NEW_SEASON in a later season).
 */
fun VodRepository.nextUp(portal: Portal?): Flow<List<NextUpUi>> = observe(portal, arrayOf("vod_recents", "watched_items", "series_episodes", "vod_series"), emptyList()) { c, p ->
    val episode = "SELECT e.episodeId, e.season, e.episodeNum, e.sortOrder, e.thumbnailUrl FROM series_episodes e WHERE e.playlistId = ? AND e.seriesId = ?"
    // Each row pairs a recent series with the episode recorded in vod_recents; deleted series are
    // excluded by the SQL.
    sqlRows(c, "SELECT s.seriesId, s.title, s.posterUrl, r.episodeId FROM vod_recents r JOIN vod_series s ON s.playlistId = r.playlistId AND s.seriesId = r.itemId" +
        " WHERE r.playlistId = ? AND r.profileId = ? AND r.kind = 'series' AND s.deletedAt IS NULL ORDER BY r.watchedAt DESC", arrayOf(p.playlistId, p.profileId)) {
        // The columns are packed into an array so that the mapNotNull lambda can destructure all
        // four.
        arrayOf<Any?>(it.getLong(0), it.getText(1), if (it.isNull(2)) null else it.getText(2), it.getLong(3))
    }.mapNotNull { (seriesId, title, poster, episodeId) ->
        fun item(e: SQLiteStatement) = EpisodeItem(p.playlistId, e.getLong(0), e.getLong(0), e.getLong(1).toInt(), if (e.isNull(2)) null else e.getLong(2).toInt(),
            e.getLong(3).toInt(), if (e.isNull(4)) null else e.getText(4))
        // If the recorded episode is no longer in series_episodes, the series is dropped from the
        // row.
        val current = sqlRows(c, "$episode AND e.episodeId = ?", arrayOf(p.playlistId, seriesId, episodeId), ::item).firstOrNull() ?: return@mapNotNull null
        // watched is true when any watched_items row exists for that episode and profile.
        val watched = sqlRows(c, "SELECT 1 FROM watched_items WHERE playlistId = ? AND profileId = ? AND kind = 'episode' AND streamId = ?",
            arrayOf(p.playlistId, p.profileId, episodeId)) { true }.isNotEmpty()
        // An unwatched current episode is itself the answer. Otherwise the query compares
        // current.number with season and current.fallbackNumber with sortOrder, and takes the
        // first unwatched episode after it. For example, from season 2, sortOrder 5 it finds
        // season 2, sortOrder 6 before season 3, sortOrder 1. When none is left, the series is
        // dropped.
        val next = if (!watched) current else sqlRows(c, "$episode AND (e.season > ? OR (e.season = ? AND e.sortOrder > ?)) AND NOT EXISTS(SELECT 1 FROM watched_items w" +
            " WHERE w.playlistId = e.playlistId AND w.profileId = ? AND w.kind = 'episode' AND w.streamId = e.episodeId) ORDER BY e.season, e.sortOrder LIMIT 1",
            arrayOf(p.playlistId, seriesId, current.number, current.number, current.fallbackNumber, p.profileId), ::item).firstOrNull() ?: return@mapNotNull null
        // Identity, not equality, marks CONTINUE, because only the unwatched path returns the same
        // object. A next episode with a larger number is NEW_SEASON, and one with the same number
        // is NEXT_EPISODE.
        val kind = if (next === current) NextUpKind.CONTINUE else if (next.number > current.number) NextUpKind.NEW_SEASON else NextUpKind.NEXT_EPISODE
        NextUpUi(next, title as String, next === current, poster as String?, kind)
    }
}

/** Asks for a movie sync of a playlist that never had one. */
suspend fun VodRepository.sync(portal: Portal?) {
    // Without a portal, nothing is requested.
    if (portal != null) refreshVod(portal.playlistId)
}

/** How many live channels, movies and series the active playlist holds. */
fun VodRepository.summary(portal: Portal?): Flow<HomeUiState> =
    observe(portal, arrayOf("live_channels", "vod_movies", "vod_series"), HomeUiState()) { c, p ->
        fun count(table: String) = c.prepare("SELECT COUNT(*) FROM $table WHERE playlistId = ? AND deletedAt IS NULL").use { st ->
            st.bindLong(1, p.playlistId)
            // COUNT(*) yields one row, so a single step() is enough.
            st.step()
            st.getLong(0).toInt()
        }
        // The three counts run as separate statements on one connection. A playlist with no rows
        // reports zeros with its id set, unlike the no-portal default, whose playlistId is null.
        HomeUiState(p.playlistId, count("live_channels"), count("vod_movies"), count("vod_series"))
    }

/**
 * Pages of a playlist's movies in the given categories, in the sort's order (Room's limit/offset
 * pages, read again on each change of vod_movies: a sync storing the movies after the first page was read).
 */
class MoviePageSource(db: RoomDatabase, playlistId: Long, categoryIds: List<String>, sort: SortKind = SortKind.ADDED) :
    LimitOffsetPagingSource<VodMovieEntity>(moviesQuery(playlistId, categoryIds, sort), db, "vod_movies") {
    /**
     * step() must come before each movieRow call, because movieRow maps the statement's current
     * row.
     */
    override fun convertRows(statement: SQLiteStatement): List<VodMovieEntity> =
        ArrayList<VodMovieEntity>().apply { while (statement.step()) add(statement.movieRow()) }
}

private fun moviesQuery(playlistId: Long, categoryIds: List<String>, sort: SortKind): RoomRawQuery {
    // Soft-deleted movies are excluded before paging, so limit and offset count only rows that are
    // still present.
    val sql = StringBuilder("SELECT * FROM vod_movies WHERE playlistId = ? AND deletedAt IS NULL AND categoryId IN (")
    // Appends one placeholder per category id; zero ids leave the list empty.
    appendPlaceholders(sql, categoryIds.size)
    // Each nullable key sorts NULLs last through its IS NULL term, because false orders before
    // true, and then sorts descending. The trailing sortOrder breaks ties, so every limit/offset
    // page sees the same order.
    sql.append(") ORDER BY ").append(when (sort) {
        SortKind.NAME -> "title COLLATE NOCASE"
        SortKind.RATING -> "rating IS NULL, rating DESC"
        SortKind.YEAR -> "year IS NULL, year DESC"
        SortKind.ADDED -> "addedAt IS NULL, addedAt DESC"
    }).append(", sortOrder")
    // The argument order mirrors the placeholders: the playlist id first, then the category ids in
    // list order.
    val args = arrayOf<Any?>(playlistId, *categoryIds.toTypedArray())
    // The binder lambda reuses the same args for every page statement that Room prepares from this
    // query.
    return RoomRawQuery(sql.toString()) { VodSql.bind(it, args) }
}
