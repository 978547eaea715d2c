/*
 * Supplies the query blocks and flows behind the movies grid. It has Room blocks for categories
 * and profile lists, a lock filter over category summaries, and a flow that routes upstream rows
 * through ResultFilterFlow. It also has a merger of favourite movies and series and a row reader
 * for recently watched movies.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * The movies grid's flows (VodQueryCoroutine, ResultFilterFlow): the playlist's movie categories
 * with counts, the profile's favourites (movies, and movies with series), recently watched movies
 * and their count. Rows pass through ResultFilterFlow, which keeps a kids profile to its allowed
 * categories and marks the titles the profile watched.
 */

/** The database VodRepository's grid queries observe, under the DAO names the frames read. */
val VodRepository.categoryDao: DbHandle get() = DbHandle(loadPlaybackInfo.database)
/**
 * Each read builds a new DbHandle, and all three handles use loadPlaybackInfo's database.
 */
val VodRepository.favoriteDao: DbHandle get() = DbHandle(loadPlaybackInfo.database)
val VodRepository.recentDao: DbHandle get() = DbHandle(loadPlaybackInfo.database)

/**
 * The categories with their counts (QueryDispatcher kind 2 movies, 3 series), as a block for Room's
 * own createFlow (VodQueryCoroutine calls it directly): the connection is wrapped for the Java block.
 */
@Suppress("FunctionName")
fun PlaylistQuery(playlistId: Long, kind: Int): (SQLiteConnection) -> Any? = RoomBridge.wrapBlock(QueryDispatcher(playlistId, kind.toByte()))

/** MediaQuery's profile queries with the PIN session's unlock as their "? = 1" flag (wrapped the same way). */
@Suppress("FunctionName")
fun ProfileQuery(profileId: Long, playlistId: Long, unlocked: Boolean, kind: Int): (SQLiteConnection) -> Any? =
    RoomBridge.wrapBlock(MediaQuery(profileId, playlistId, if (unlocked) 1 else 0, kind.toByte()))

/** How many movies the profile watched recently. */
typealias ItemQuery = RecentQueryCallback

/** A favourite movie row (MediaQuery kind 14: the movie and when it was added). */
typealias FavoriteMovie = MovieWrapper

/** ResultFilterFlow's names on the profile's filter: the profile, and whether the allowed categories apply. */
val CachedItem.filterByCategory: Boolean get() = restricted
val CachedItem.sourceId: Long get() = profileId

/** The watched marks of the listed titles (watched_items, through the playback_progress DAO's database). */
suspend fun ContentDao.fetch(playlistId: Long, profileId: Long, kind: String, ids: List<Long>): List<Long> {
    // An empty list returns at once, since IN () with no placeholders is not valid SQL and there
    // is nothing to look up.
    if (ids.isEmpty()) return emptyList()
    val sql = StringBuilder("SELECT streamId FROM watched_items WHERE playlistId = ? AND profileId = ? AND kind = ? AND streamId IN (")
    // One ? per id, with commas between. For ids [7, 9] the text ends IN (?,?) and the arguments
    // are playlistId, profileId, kind, 7, 9. The result holds only the ids that have a watched
    // row.
    androidx.room.util.appendPlaceholders(sql, ids.size)
    return VodSql.query(database, sql.append(")").toString(), (listOf<Any?>(playlistId, profileId, kind) + ids).toTypedArray()) { it.getLong(0) }
}

/** The lock checks run on the IO dispatcher. */
val LockDao.scope: CoroutineContext get() = Dispatchers.IO

/**
 * The categories a profile may open: a kids profile's allowed ones only ([restricted]), and never one
 * the profile locked. Returns the summaries in their order.
 */
class MovieRequest(
    private val restricted: Boolean,
    private val summaries: List<MovieSummary>,
    private val locks: LockDao,
    private val profileId: Long,
    private val playlistId: Long,
    private val type: String,
    private val allowed: List<String>,
    @Suppress("UNUSED_PARAMETER") k: k41?,
) : suspend (CoroutineScope) -> List<MovieSummary> {
    override suspend fun invoke(scope: CoroutineScope): List<MovieSummary> {
        // Locks are keyed by profile, playlist and type. They are read as category id text into a
        // set for lookup.
        val locked = VodSql.query(locks.database, "SELECT categoryId FROM locked_categories WHERE profileId = ? AND playlistId = ? AND type = ?",
            arrayOf(profileId, playlistId, type)) { it.getText(0) }.toSet()
        // Order is kept. With ids A, B, C, B locked and allowed [A], a restricted profile gets [A]
        // and an unrestricted one gets [A, C]. A locked category stays out even when it is
        // allowed.
        return summaries.filter { it.id !in locked && (!restricted || it.id in allowed) }
    }
}

/** Rows of [upstream] handed through ResultFilterFlow: categories (4 arguments), favourites (kind 1) or recents (kind 2). */
class VodRowsFlow(
    private val upstream: Flow<Any?>,
    private val repository: VodRepository,
    private val playlistId: Long,
    private val filter: CachedItem,
    private val kind: Int,
) : Flow<Any?> {
    /**
     * The four-argument form is the categories case: kind 0, with playlistId and filter swapped
     * into the primary order.
     */
    constructor(upstream: Flow<Any?>, repository: VodRepository, filter: CachedItem, playlistId: Long) : this(upstream, repository, playlistId, filter, 0)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Kind 0 builds the category filter; any other kind passes its byte to ResultFilterFlow.
        // Rows go on one list at a time as upstream emits them.
        val filtering = if (kind == 0) ResultFilterFlow(collector, repository, filter, playlistId)
        else ResultFilterFlow(collector, repository, playlistId, filter, kind.toByte())
        // recent rows come as RecentMovie; the filter reads them in SeriesWrapper's shape (movie, watchedAt)
        upstream.collect { rows ->
            filtering.emit(if (kind == 2) (rows as List<*>).map { (it as? RecentMovie)?.let { r -> SeriesWrapper(r.movie, r.watchedAt) } ?: it } else rows)
        }
    }
}

/** A favourite title of either kind, latest added first. */
data class VodFavorite(val movie: VodMovieEntity?, val series: SeriesEntity?, val addedAt: Long)

/** The profile's favourite movies and series merged into one list (a kids profile's allowed categories only). */
class VodFavoritesMerger(
    @Suppress("unused") private val repository: VodRepository,
    @Suppress("unused") private val playlistId: Long,
    private val filter: CachedItem,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(movies: Any?, series: Any?): Any? {
        // An unrestricted profile passes every category, a null one included.
        val allowed = { categoryId: String? -> !filter.restricted || categoryId in filter.allowedCategoryIds }
        val items = (movies as List<*>).map { it as MovieWrapper }.filter { allowed(it.movie.categoryId) }.map { VodFavorite(it.movie, null, it.favAddedAt) } +
            (series as List<*>).map { it as FavoriteSeries }.filter { allowed(it.series.categoryId) }.map { VodFavorite(null, it.series, it.favAddedAt) }
        // Movies come first, then series, and the sort is stable, so a movie stays ahead on equal
        // addedAt. Otherwise a series added at 300 goes before a movie added at 200.
        return items.sortedByDescending { it.addedAt }
    }
}

/** Recently watched movies within the allowed categories ([sql] holds one placeholder per id). */
class SqlArgsQuery(
    private val sql: String, private val profileId: Long, private val playlistId: Long,
    private val categoryIds: Collection<*>, @Suppress("unused") private val size: Int, private val unlocked: Boolean, @Suppress("unused") private val kind: Int,
) : (SQLiteConnection) -> List<RecentMovie> {
    /**
     * use closes the statement even if binding or stepping throws.
     */
    override fun invoke(c: SQLiteConnection): List<RecentMovie> = c.prepare(sql).use { st ->
        val flag = if (unlocked) 1 else 0
        // Placeholders are filled in this order: profile, playlist, one per category id, unlock
        // flag, profile again, flag again, then the row limit. Three categories therefore need
        // nine placeholders in sql.
        VodSql.bind(st, (listOf<Any?>(profileId, playlistId) + categoryIds + listOf(flag, profileId, flag, MOVIE_ROW_LIMIT)).toTypedArray())
        buildList { while (st.step()) add(RecentMovie(st.toVodMovie(), st.getLong(getColumnIndexOrThrow(st, "watchedAt")))) }
    }
}

private fun SQLiteStatement.toVodMovie(): VodMovieEntity {
    // Columns are found by name, and a missing one throws instead of reading the wrong column.
    fun col(n: String) = getColumnIndexOrThrow(this, n)
    // SQL NULL becomes Kotlin null for optional fields. title and containerExtension fall back to
    // the empty string, and year and sortOrder are narrowed to Int.
    fun text(n: String) = col(n).let { if (isNull(it)) null else getText(it) }
    fun long(n: String) = col(n).let { if (isNull(it)) null else getLong(it) }
    return VodMovieEntity(
        getLong(col("playlistId")), getLong(col("streamId")), text("title") ?: "", text("posterUrl"),
        text("containerExtension") ?: "", col("rating").let { if (isNull(it)) null else getDouble(it) },
        long("year")?.toInt(), long("addedAt"), text("categoryId"), getLong(col("sortOrder")).toInt(), getLong(col("hash")),
        text("streamUrl"), text("plot"), text("cast"), text("genre"), text("trailerYoutube"), text("backdropUrl"),
        long("detailsFetchedAt"), long("deletedAt"),
    )
}
