/*
 * Gives the repository's collaborator types series-facing names and adds the series data layer:
 * value types for episodes, resume points and playback sources, the profile category filter, the
 * resume rule, URL and settings helpers, lock checks, and SQL reads and writes on vod_series,
 * series_episodes, watched_items, playback_progress and vod_recents. Queries go through sRead and
 * sWrite, which run a block on a Room connection, and sBind binds a list of values to ?
 * placeholders in order, so every SQL string's placeholders must line up with its argument list.
 * Flows come from Room's createFlow over named tables and re-emit after writes to those tables.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow as roomFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/*
 * SeriesRepository's names. Its constructor takes what ServiceFactory case 48 passes, in the same
 * order: the vod_series DAO (FlowQuery), the series_episodes DAO (RangeRequester), categories,
 * sync_state (PageSource), playback_progress (ContentDao, H()), watched_items (ContentStateDao,
 * U()), the playlist cache, the Xtream client, the session, the PIN locks (SyncRepository), the
 * lock DAO, the sync scheduler, settings, clock, vod_favorites (AppSettings), vod_recents
 * (AnalyticsSink) and the database.
 */
typealias SeriesEpisodeDao = RangeRequester
typealias StreamResolver = CatalogRepository
typealias SyncStateDao = PageSource
typealias PlaybackProgressDao = ContentDao
typealias WatchedItemsDao = ContentStateDao
typealias ProfileRepository = SessionRepository
typealias ParentalControlRepository = SyncRepository
typealias CategorySettings = LockDao
typealias SeriesSyncManager = PlaylistSyncScheduler
typealias HistoryDao = AnalyticsSink
typealias WatchedItem = WatchedItemEntity
/** The series sort order is the same four orders as the movies' (stored by name under series_sort_<playlistId>). */
typealias SeriesSortMode = SortKind

/** What marking episodes watched or unwatched changed. */
sealed interface WatchedUpdate {
    /** [count] episodes changed state. */
    data class Changed(val count: Int) : WatchedUpdate

    /** No episode to mark, even after a refresh. */
    data object Unchanged : WatchedUpdate
}

/** One stored episode as the series screens and the player take it. */
data class CombinedBasicVodInfo(
    val playlistId: Long,
    val seriesId: Long,
    val episodeId: Long,
    val title: String,
    val season: Int,
    val episodeNum: Int?,
    val plot: String?,
    val durationSec: Long?,
    val thumbnailUrl: String?,
    val containerExtension: String,
    val progress: PlaybackProgress?,
    val watchedAt: Long?,
    val isWatched: Boolean,
)

/** How the series continues: in the middle of an episode, at the next one, or from the start again. */
enum class ResumeKind { RESUME, NEXT, REWATCH }

/** The episode a series continues with. */
data class ResumePoint(val episode: CombinedBasicVodInfo, val isResume: Boolean, val kind: ResumeKind)

/** A continue-watching card of a series. */
data class ContinueWatchingItem(
    val episode: CombinedBasicVodInfo,
    val seriesName: String,
    val isResume: Boolean,
    val cover: String?,
    val kind: ResumeKind,
)

/** Sync state of the series list, whether a sync runs, and how many series are stored. */
data class CombinedSeriesDetailInfo(val syncState: Any?, val syncing: Boolean, val count: Int)

/** A stream to play: URL, user agent, HLS or not, container and request headers. */
data class PlaybackSource(
    val url: String,
    val userAgent: String?,
    val isHls: Boolean,
    val containerExtension: String,
    val headers: Map<String, String>,
)

/**
 * The active profile's view of a playlist's categories of one type: a kids profile is restricted
 * to its kid_allowed_categories; [accessFlag] is 1 while the PIN unlocked the session, which the
 * queries' "? = 1" switch reads as: skip the locked and adult category checks.
 */
data class CachedItem(
    val profileId: Long,
    val restricted: Boolean,
    val allowedCategoryIds: Set<String>,
    val accessFlag: Int,
) {
    /** The names the paged queries (QueryFactory, VodMoviesQueryProducer) read: profile id, switch, category list. */
    @JvmField val playlistId: Long = profileId
    /**
     * Like playlistId above, timestamp holds the profile id; flag and paramOffset below both hold
     * accessFlag.
     */
    @JvmField val timestamp: Long = profileId
    @JvmField val flag: Int = accessFlag
    @JvmField val paramOffset: Int = accessFlag
    /**
     * A list snapshot of the allowed set, in the set's iteration order.
     */
    @JvmField val categoryIds: List<String> = allowedCategoryIds.toList()
}

/** CachedItem under the repositories' name (the Java callers name the class CachedItem). */
typealias ProfileFilter = CachedItem

/**
 * Rebuilds the filter whenever the active profile or the PIN state changes; flatMapLatest cancels
 * the table flow of the previous pair.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
fun observeCategoryFilter(
    profiles: SessionRepository,
    locks: LockDao,
    parentalControl: SyncRepository,
    playlistId: Long,
    type: String,
): Flow<ProfileFilter> = combine(profiles.activeProfileId(), parentalControl.stateFlow) { profileId, unlocked -> profileId to unlocked }.flatMapLatest { (profileId, unlocked) ->
    // Read again on every change of the profile's kids flag or allowed categories (the Live view model outlives a switch).
    roomFlow(locks.database, false, arrayOf("profiles", "kid_allowed_categories")) { c ->
        val kids = c.sLongs("SELECT isKids FROM profiles WHERE profileId = ?", listOf(profileId)).firstOrNull() == 1L
        // Only a kids profile reads its allowed categories. Other profiles get an empty set with
        // restricted false, so the set is never consulted. A missing profile row, or an isKids
        // value other than 1, counts as not kids.
        val allowed = if (!kids) emptySet() else c.sRows(
            "SELECT categoryId FROM kid_allowed_categories WHERE profileId = ? AND playlistId = ? AND type = ?",
            listOf(profileId, playlistId, type),
        ) { it.getText(0) }.toSet()
        // accessFlag is 1 only when the PIN state is a set containing "all"; any other state, null
        // included, gives 0.
        ProfileFilter(profileId, kids, allowed, if ((unlocked as? Set<*>)?.contains("all") == true) 1 else 0)
    }
}

/** An episode of get_series_info as a series_episodes row; episodes sort by their number within a season. */
fun SeriesEpisodeEntity(
    playlistId: Long,
    seriesId: Long,
    episodeId: Long,
    title: String,
    containerExtension: String,
    season: Int,
    episodeNum: Int?,
    plot: String?,
    durationSec: Int?,
    thumbnailUrl: String?,
    @Suppress("UNUSED_PARAMETER") rating: Double?,
    hash: Long,
): EpisodeEntity = EpisodeEntity(
    playlistId, seriesId, episodeId, season, episodeNum, title, plot, durationSec?.toLong(), thumbnailUrl,
    containerExtension, episodeNum ?: 0, hash,
)

/** When the series' details were last fetched (vod_series.detailsFetchedAt). */
val SeriesEntity.detailsUpdatedAt: Long? get() = detailsFetchedAt


val SeriesItem.cover: String? get() = coverUrl

// ---- Resume rule ----

data class EpisodePosition(val season: Int, val episodeNumber: Int, val episodeId: Long)
/**
 * durationMs 0 means no known length, so such an entry can never count as finished.
 */
data class ProgressSnapshot(val episodeId: Long, val positionMs: Long, val durationMs: Long)
data class WatchedSnapshot(val episodeId: Long, val watchedAt: Long)
data class ResumeTarget(val target: EpisodePosition, val kind: ResumeKind)

/**
 * Stateless helpers for series playback: building episode URLs and choosing where a series
 * continues.
 */
object PlaybackUtils {
    /** `{server}/series/{user}/{pass}/{episodeId}.{ext}`. */
    fun buildEpisodeUrl(episodeId: Long, serverUrl: String, username: String, password: String, extension: String): String =
        "${serverUrl.trimEnd('/')}/series/${segment(username)}/${segment(password)}/$episodeId.$extension"

    /**
     * URLEncoder writes a space as '+', which a path would keep as a plus sign; %20 keeps it a
     * space. For example, "a b" becomes "a%20b".
     */
    private fun segment(value: String): String = java.net.URLEncoder.encode(value, Charsets.UTF_8).replace("+", "%20")

    /**
     * Where a series continues, over its episodes in play order: the last begun episode that is
     * neither watched nor played to 95% resumes; otherwise the first unwatched episode after the
     * most recently watched one (else the first unwatched at all) is next; when every episode is
     * watched the series starts again. Null when nothing was played or watched.
     */
    fun resolveResumePoint(
        episodes: List<EpisodePosition>,
        progress: List<ProgressSnapshot>,
        watched: List<WatchedSnapshot>,
    ): ResumeTarget? {
        // With no episodes there is no target, whatever progress exists.
        if (episodes.isEmpty()) return null
        val watchedIds = watched.map { it.episodeId }.toSet()
        // Finished means at least 95% of a known duration. For example, with a duration of
        // 3_000_000 ms the threshold is 2_850_000, so 2_850_000 is finished and 2_849_999 is not.
        val finished = progress.filter { it.durationMs > 0 && it.positionMs >= it.durationMs * 0.95 }.map { it.episodeId }.toSet()
        // Begun means a position above 0 on an episode that is neither finished nor marked
        // watched.
        val begun = progress.filter { it.positionMs > 0 && it.episodeId !in finished && it.episodeId !in watchedIds }.map { it.episodeId }.toSet()
        // lastOrNull picks the begun episode that comes latest in play order, not the one played
        // most recently.
        episodes.lastOrNull { it.episodeId in begun }?.let { return ResumeTarget(it, ResumeKind.RESUME) }
        val done = watchedIds + finished
        // Watched and finished both count as done; with nothing begun and nothing done there is
        // nothing to continue.
        if (done.isEmpty()) return null
        // lastWatched comes only from watched items, not from finished progress.
        val lastWatched = watched.maxByOrNull { it.watchedAt }?.episodeId
        // When lastWatched is null or not among the episodes, indexOfFirst gives -1 and drop(0)
        // scans from the start.
        val from = episodes.indexOfFirst { it.episodeId == lastWatched }
        // For example, with episodes A, B, C, D, done {A, C} and C watched last, D is next. With
        // done {B, C, D} and D watched last, nothing follows D, so the second search finds A.
        val next = episodes.drop(from + 1).firstOrNull { it.episodeId !in done } ?: episodes.firstOrNull { it.episodeId !in done }
        // REWATCH happens only when every episode is done, and it restarts at the first episode.
        return if (next != null) ResumeTarget(next, ResumeKind.NEXT) else ResumeTarget(episodes.first(), ResumeKind.REWATCH)
    }
}

// ---- Connection and settings ----

suspend fun PlaylistCache.getConnection(playlistId: Long): PlaylistRecord = findPlaylist(playlistId)

/**
 * The stored index is clamped into the list's range; for example, index 5 with 3 URLs picks
 * urls[2].
 */
fun PlaylistRecord.serverUrl(): String = urls[activeHostIndex.coerceIn(0, urls.size - 1)]

/**
 * Adds a User-Agent header only when the playlist sets a user agent.
 */
fun PlaylistRecord.headers(): Map<String, String> = userAgent?.let { mapOf("User-Agent" to it) } ?: emptyMap()

suspend fun XtreamApiClient.getSeriesInfo(baseUrl: String, connection: PlaylistRecord, seriesId: Long): SeriesInfo? =
    getSeriesInfo(baseUrl, connection.username, connection.password, connection.userAgent, seriesId)

/** Each playlist's stored series order (series_sort_<playlistId>). */
fun Flow<Preferences>.seriesSortModes(): Flow<Map<Long, SortKind>> = map { prefs ->
    prefs.asMap().entries.mapNotNull { (key, value) ->
        val id = key.name.removePrefix("series_sort_").takeIf { key.name.startsWith("series_sort_") }?.toLongOrNull()
        // A value that is not an exact SortKind name is skipped, not replaced by a default.
        val mode = SortKind.entries.firstOrNull { it.name == value }
        if (id == null || mode == null) null else id to mode
    }.toMap()
}

suspend fun SettingsRepository.setSeriesSortMode(playlistId: Long, mode: SortKind) {
    // Stores the enum's name, which seriesSortModes reads back by exact match.
    dataStore.edit { it[PreferenceKey("series_sort_$playlistId")] = mode.name }
}

suspend fun PlaylistSyncScheduler.syncSeries(playlistId: Long) = computeDispatcher.get().syncSeries(playlistId)

/**
 * Any work state other than true maps to false, so a null state means not syncing.
 */
fun PlaylistSyncScheduler.observeSyncing(playlistId: Long): Flow<Boolean> = (observeWorkState(playlistId) as Flow<*>).map { it == true }

// ---- Locks ----

/** Whether the profile locked the category and the PIN did not unlock this session (a restricted profile stays locked). */
suspend fun SyncRepository.isCategoryLocked(profileId: Long, playlistId: Long, type: String, categoryId: String, restricted: Boolean): Boolean {
    // Only an unrestricted profile benefits from a PIN unlock; a restricted profile always checks
    // the lock table.
    if (!restricted && sessionUnlocked()) return false
    return cache.database.sRead {
        it.sLongs("SELECT 1 FROM locked_categories WHERE profileId = ? AND playlistId = ? AND type = ? AND categoryId = ?",
            listOf(profileId, playlistId, type, categoryId)).isNotEmpty()
    }
}

/** Whether the episode's series is in a category the profile locked, unless the PIN unlocked this session. */
suspend fun SyncRepository.isEpisodeLocked(profileId: Long, playlistId: Long, episodeId: Long): Boolean {
    // Unlike isCategoryLocked, this takes no restricted flag, so any PIN unlock returns false.
    if (sessionUnlocked()) return false
    return cache.database.sRead {
        // An episode counts as locked only when its series' category is locked by the profile. An
        // unknown episode, or a series with no category, finds no row and is not locked.
        it.sLongs(
            "SELECT 1 FROM series_episodes e INNER JOIN vod_series s ON s.playlistId = e.playlistId AND s.seriesId = e.seriesId " +
                "INNER JOIN locked_categories t ON t.profileId = ? AND t.playlistId = s.playlistId AND t.type = 'series' AND t.categoryId = s.categoryId " +
                "WHERE e.playlistId = ? AND e.episodeId = ?",
            listOf(profileId, playlistId, episodeId),
        ).isNotEmpty()
    }
}

/**
 * The session counts as unlocked only when the PIN state is a set containing "all".
 */
private fun SyncRepository.sessionUnlocked(): Boolean = (stateFlow.value as? Set<*>)?.contains("all") == true

// ---- vod_series (FlowQuery) ----

private val FlowQuery.room: RoomDatabase get() = db

suspend fun FlowQuery.find(playlistId: Long, seriesId: Long): SeriesEntity? =
    RoomBridge.perform(room, true, false, DatabaseQuery2(4.toByte(), playlistId, seriesId)) as SeriesEntity?

suspend fun FlowQuery.updateDetails(
    plot: String?, cast: String?, trailerYoutube: String?, backdropUrl: String?, genre: String?,
    fetchedAt: Long, playlistId: Long, seriesId: Long,
) = room.sWrite {
    // Overwrites all five detail columns, nulls included, and stamps fetchedAt.
    it.sExec("UPDATE vod_series SET plot = ?, cast = ?, trailerYoutube = ?, backdropUrl = ?, genre = ?, detailsFetchedAt = ? WHERE playlistId = ? AND seriesId = ?",
        listOf(plot, cast, trailerYoutube, backdropUrl, genre, fetchedAt, playlistId, seriesId))
}

/**
 * Other listed series sharing the category, year or genre; unless [accessFlag] is 1, outside
 * categories the profile locked and adult categories.
 */
suspend fun FlowQuery.findSimilar(
    playlistId: Long, seriesId: Long, categoryId: String?, year: Int?, genre: String?,
    accessFlag: Int, profileId: Long, limit: Int,
): List<SeriesEntity> = room.sRead { c ->
    c.sRows(
        "SELECT * FROM vod_series v WHERE v.playlistId = ? AND v.seriesId != ? AND v.deletedAt IS NULL " +
            "AND (v.categoryId = ? OR v.year = ? OR v.genre = ?) " +
            "AND (? = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ? AND t.playlistId = v.playlistId AND t.type = 'series' AND t.categoryId = v.categoryId)) " +
            "AND (? = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = v.playlistId AND c.type = 'series' AND c.categoryId = v.categoryId AND c.isAdult = 1)) " +
            "ORDER BY v.sortOrder LIMIT ?",
        listOf(playlistId, seriesId, categoryId, year, genre, accessFlag, profileId, accessFlag, limit),
    ) { it.toSeriesEntity() }
}

/**
 * Counts only rows that are not soft-deleted, and re-runs on every write to vod_series.
 */
fun FlowQuery.observeCount(playlistId: Long): Flow<Int> = roomFlow(room, false, arrayOf("vod_series")) { c: SQLiteConnection ->
    c.sLongs("SELECT COUNT(*) FROM vod_series WHERE playlistId = ? AND deletedAt IS NULL", listOf(playlistId)).first().toInt()
}

/**
 * Reads columns by name, so any column order works; ids, title, sortOrder and hash are read as
 * non-null.
 */
fun SQLiteStatement.toSeriesEntity(): SeriesEntity {
    fun col(name: String) = getColumnIndexOrThrow(this, name)
    fun text(name: String) = col(name).let { if (isNull(it)) null else getText(it) }
    fun long(name: String) = col(name).let { if (isNull(it)) null else getLong(it) }
    return SeriesEntity(
        getLong(col("playlistId")), getLong(col("seriesId")), getText(col("title")), text("posterUrl"), text("plot"),
        text("cast"), text("genre"), text("trailerYoutube"), text("backdropUrl"),
        col("rating").let { if (isNull(it)) null else getDouble(it) }, long("year")?.toInt(), text("categoryId"),
        getLong(col("sortOrder")).toInt(), getLong(col("hash")), long("detailsFetchedAt"), long("deletedAt"),
    )
}

// ---- series_episodes (RangeRequester) ----

suspend fun RangeRequester.find(playlistId: Long, episodeId: Long): EpisodeEntity? =
    RoomBridge.perform(upstream, true, false, DatabaseQuery2(10.toByte(), playlistId, episodeId)) as EpisodeEntity?

@Suppress("UNCHECKED_CAST")
suspend fun RangeRequester.getEpisodeIds(playlistId: Long, seriesId: Long): List<Long> =
    RoomBridge.perform(upstream, true, false, DatabaseQuery2(6.toByte(), playlistId, seriesId)) as List<Long>

suspend fun RangeRequester.countEpisodes(playlistId: Long, seriesId: Long): Int =
    RoomBridge.perform(upstream, true, false, DatabaseQuery2(7.toByte(), playlistId, seriesId)) as Int

/** Episodes by season, then their order in the season. */
@Suppress("UNCHECKED_CAST")
suspend fun RangeRequester.getEpisodesInOrder(playlistId: Long, seriesId: Long): List<EpisodeEntity> =
    RoomBridge.perform(upstream, true, false, DatabaseQuery2(8.toByte(), playlistId, seriesId)) as List<EpisodeEntity>

/**
 * Re-emits the ordered list on every series_episodes write, including writes for other series.
 */
@Suppress("UNCHECKED_CAST")
fun RangeRequester.observeEpisodes(playlistId: Long, seriesId: Long): Flow<List<EpisodeEntity>> =
    RoomBridge.createFlow(upstream, false, arrayOf("series_episodes"), DatabaseQuery2(8.toByte(), playlistId, seriesId))
        .map { it as List<EpisodeEntity> }

@Suppress("UNCHECKED_CAST")
suspend fun RangeRequester.getSeasonEpisodeIds(playlistId: Long, seriesId: Long, season: Int): List<Long> =
    RoomBridge.perform(upstream, true, false, MediaQuery(playlistId, season, seriesId, 10.toByte())) as List<Long>

suspend fun RangeRequester.countSeasonEpisodes(playlistId: Long, seriesId: Long, season: Int): Int =
    RoomBridge.perform(upstream, true, false, MediaQuery(playlistId, season, seriesId, 11.toByte())) as Int

/**
 * Runs all the inserts in one write transaction; a row that clashes on a unique key is replaced.
 */
suspend fun RangeRequester.upsertAll(episodes: List<EpisodeEntity>) = upstream.sWrite { c ->
    for (e in episodes) {
        c.sExec(
            "INSERT OR REPLACE INTO series_episodes (playlistId, seriesId, episodeId, season, episodeNum, title, plot, durationSec, thumbnailUrl, containerExtension, sortOrder, hash) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            listOf(e.playlistId, e.seriesId, e.episodeId, e.season, e.episodeNum, e.title, e.plot, e.durationSec, e.thumbnailUrl, e.containerExtension, e.sortOrder, e.hash),
        )
    }
}

/** Runs the caller's statement with the playlist, the series and then the ids bound in order. */
suspend fun RangeRequester.deleteWhere(sql: String, playlistId: Long, seriesId: Long, ids: List<Long>) = upstream.sWrite {
    // The caller's SQL needs placeholders for the playlist and the series first, then one per id.
    it.sExec(sql, listOf(playlistId, seriesId) + ids)
}

// ---- watched_items (ContentStateDao) ----

@Suppress("UNCHECKED_CAST")
suspend fun ContentStateDao.getWatched(playlistId: Long, profileId: Long): List<WatchedItemEntity> =
    RoomBridge.perform(database, true, false, DatabaseQuery2(16.toByte(), playlistId, profileId)) as List<WatchedItemEntity>

/** The series' watched query (streamId, watchedAt; its kind placeholder is bound to episodes). */
suspend fun ContentStateDao.queryWatched(sql: String, playlistId: Long, profileId: Long, ids: List<Long>): List<WatchedItemEntity> =
    database.sRead { c ->
        c.sRows(sql, listOf(playlistId, profileId, "episode") + ids) {
            // Rows are read by position, column 0 as the stream id and column 1 as the watch time;
            // kind is fixed to episode.
            WatchedItemEntity(playlistId, it.getLong(0), profileId, it.getLong(1), "episode")
        }
    }

suspend fun ContentStateDao.countWatchedInSeason(playlistId: Long, profileId: Long, seriesId: Long, season: Int): Int = database.sRead {
    // Adds the season filter after the shared WHERE; binding runs profile, playlist, series,
    // season.
    it.sLongs(WATCHED_EPISODES + " AND e.season = ?", listOf(profileId, playlistId, seriesId, season)).first().toInt()
}

suspend fun ContentStateDao.countWatchedInSeries(playlistId: Long, profileId: Long, seriesId: Long): Int = database.sRead {
    it.sLongs(WATCHED_EPISODES, listOf(profileId, playlistId, seriesId)).first().toInt()
}

/**
 * The profile placeholder sits in the JOIN, so it binds before the playlist and the series; only
 * episodes with a watched row are counted.
 */
private const val WATCHED_EPISODES = "SELECT COUNT(*) FROM series_episodes e INNER JOIN watched_items w ON w.playlistId = e.playlistId " +
    "AND w.profileId = ? AND w.kind = 'episode' AND w.streamId = e.episodeId WHERE e.playlistId = ? AND e.seriesId = ?"

// ---- playback_progress (ContentDao) ----

suspend fun ContentDao.getProgress(playlistId: Long, profileId: Long): List<PlaybackProgressEntity> =
    queryProgress("SELECT * FROM playback_progress WHERE playlistId = ? AND profileId = ?", playlistId, profileId, emptyList())

/**
 * The caller's SQL must begin with placeholders for the playlist and the profile, then one per id.
 */
suspend fun ContentDao.queryProgress(sql: String, playlistId: Long, profileId: Long, ids: List<Long>): List<PlaybackProgressEntity> =
    database.sRead { c ->
        c.sRows(sql, listOf(playlistId, profileId) + ids) { st ->
            fun col(name: String) = getColumnIndexOrThrow(st, name)
            PlaybackProgressEntity(st.getLong(col("playlistId")), st.getText(col("kind")), st.getLong(col("streamId")),
                st.getLong(col("profileId")), st.getLong(col("positionMs")), st.getLong(col("durationMs")), st.getLong(col("updatedAt")))
        }
    }

// ---- vod_recents (AnalyticsSink) ----

suspend fun AnalyticsSink.clear(playlistId: Long, profileId: Long, kind: String) = database.sWrite {
    // Deletes only this profile's recents of one kind in this playlist.
    it.sExec("DELETE FROM vod_recents WHERE playlistId = ? AND profileId = ? AND kind = ?", listOf(playlistId, profileId, kind))
}

// ---- statement helpers (values bound in order: null, text, or integer) ----

private suspend fun <R> RoomDatabase.sRead(block: (SQLiteConnection) -> R): R = performSuspending(this, true, false, block)

/**
 * Unlike sRead, runs writable and inside a transaction, so a multi-statement block commits as one.
 */
private suspend fun <R> RoomDatabase.sWrite(block: (SQLiteConnection) -> R): R = performSuspending(this, false, true, block)

/**
 * Placeholders are 1-based, hence i + 1; any other Number goes through toLong(), so an Int 4 binds
 * as 4L.
 */
private fun SQLiteStatement.sBind(values: List<Any?>) = values.forEachIndexed { i, v ->
    when (v) {
        null -> bindNull(i + 1)
        is String -> bindText(i + 1, v)
        is Double -> bindDouble(i + 1, v)
        else -> bindLong(i + 1, (v as Number).toLong())
    }
}

private fun SQLiteConnection.sExec(sql: String, values: List<Any?>) {
    // step runs the statement once, and whether it produced a row is ignored.
    prepare(sql).use { it.sBind(values); it.step() }
}

private fun <T> SQLiteConnection.sRows(sql: String, values: List<Any?>, read: (SQLiteStatement) -> T): List<T> =
    prepare(sql).use { st ->
        st.sBind(values)
        val rows = ArrayList<T>()
        // Steps until no row is left; read sees the statement positioned on each row in turn.
        while (st.step()) rows.add(read(st))
        rows
    }

/**
 * Column 0 of each row as a Long; a COUNT(*) gives a one-element list.
 */
private fun SQLiteConnection.sLongs(sql: String, values: List<Any?>): List<Long> = sRows(sql, values) { it.getLong(0) }
