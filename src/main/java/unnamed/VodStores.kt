/*
 * Connects the movie repository to its stores. Type aliases and extension functions give the
 * injected DAOs and services the names the repository calls, and most bodies are raw SQL run
 * through VodSql on Room's connection. VodSql binds positional arguments by their runtime type,
 * runs writes in a transaction and maps read rows to lists or VodMovieEntity values. Smaller
 * helpers pick continue-watching targets and progress kinds, judge finished and counted plays, and
 * build stream URLs with percent-encoded login segments. Settings helpers store each playlist's
 * movie sort by enum name, and two query classes bind category filters for the movie rows.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.net.URLEncoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map

// VodRepository's stores under the names it calls. ServiceFactory case 47 hands it, in order:
// vod_movies (VodMovieDao), categories, sync_state (PageSource), playback_progress (ContentDao),
// play_counts (AlertDao), watched_items (ContentStateDao), series_episodes (RangeRequester),
// vod_series (FlowQuery), the playlists, the Xtream client, the session, the PIN locks, the lock
// DAO, the sync scheduler, the settings, the error handler, audio_decoder_overrides (ClockSource2),
// vod_favorites (AppSettings), vod_recents (AnalyticsSink) and the Stalker client.

/** The names VodRepository's constructor gives the services ServiceFactory passes. */
typealias WatchHistoryDao = AlertDao
typealias PlaybackEventStore = PlaylistCache
typealias AnalyticsTracker = CoroutineErrors
/** The Stalker client the container hands over lazily (ValueProvider.of(clockKey), case 50). */
typealias DispatcherProvider = dagger.Lazy<Any>

/** Row types under VodRepository's names. */
typealias WatchedEntity = WatchedItemEntity
typealias ProgressEntity = PlaybackProgressEntity
typealias WatchlistEntry = FavoriteEntity
typealias LikeEntity = ContentOverride

/** The profile's view of a playlist's movies, again whenever the profile, the PIN session or the kids' categories change. */
typealias PendingCall = Flow<VodFilter>

/** The profile's access (SeriesRepository's ProfileFilter): a kids profile sees its allowed categories only. */
typealias VodFilter = ProfileFilter

/** The PIN session unlocked locked categories; the movie queries bind it as their "? = 1" flag. */
val ProfileFilter.unlocked: Boolean get() = accessFlag == 1
/**
 * Both properties read the same accessFlag: unlocked is true only when it is 1, while ratingLimit
 * returns the raw number.
 */
val ProfileFilter.ratingLimit: Int get() = accessFlag

/** A playback session not yet counted as a play. */
data class MovieKey(val playlistId: Long, val profileId: Long, val streamId: Long)

/** What "more like this" matches: the title itself is left out. */
data class SimilarQuery(val streamId: Long, val genre: String?, val year: Int?, val director: String?)

/** A movie as the screens show it, with the profile's watched mark. */
data class MovieItem(@JvmField val movie: VodMovieEntity, @JvmField val watched: Boolean)

/**
 * Pairs a movie with its watched mark without reading anything else.
 */
fun toMovieItem(movie: VodMovieEntity, watched: Boolean): MovieItem = MovieItem(movie, watched)

/** Where a stream goes in continue watching: a movie by itself, an episode under its series. */
data class ContinueTarget(val kind: String, val seriesId: Long, val streamId: Long?)

/**
 * isMovie wins even when a series id is given. A movie is keyed by its own stream id with no
 * episode, an episode is filed under its series with its stream id kept, and a stream with neither
 * returns null.
 */
fun continueWatchingTarget(isMovie: Boolean, seriesId: Long?, streamId: Long): ContinueTarget? = when {
    isMovie -> ContinueTarget("movie", streamId, null)
    seriesId != null -> ContinueTarget("series", seriesId, streamId)
    else -> null
}

/** The kind progress is stored under; a stream that is neither a movie nor an episode is "unknown". */
fun resolveKind(isMovie: Boolean, isEpisode: Boolean): String = when {
    // When both flags are true, "movie" wins.
    isMovie -> "movie"
    isEpisode -> "episode"
    else -> "unknown"
}

/** Finished at 95% of a known duration (PlayerUtil.isNearlyComplete's rule). */
fun isPlaybackFinished(position: Long, duration: Long): Boolean = duration > 0L && position.toDouble() / duration >= 0.95

/** A session counts as a play after a minute, or half of a title shorter than two minutes. */
fun reachedWatchedThreshold(position: Long, duration: Long): Boolean =
    position >= if (duration in 1 until 120_000L) duration / 2 else 60_000L

/** Episode labels ("S1 E2 · Title"). */
object EpisodeLabels {
    /**
     * Delegates to EpisodeTitles, so both labels come out the same.
     */
    fun format(season: Int, episode: Int, seriesName: String?, title: String?): String =
        EpisodeTitles.formatEpisodeLabel(season, episode, seriesName, title)
}

/**
 * These read-only properties expose stored fields under the names the repository uses.
 */
val VodMovieEntity.name: String get() = title
val VodMovieEntity.directSource: String? get() = streamUrl
val EpisodeEntity.seasonNumber: Int get() = season
/** The episode's number, else its place in the season counted from one. */
val EpisodeEntity.episodeNumber: Int get() = episodeNum ?: (sortOrder + 1)
/**
 * index is the zero-based sortOrder, while episodeNumber uses sortOrder + 1 only when episodeNum
 * is null. sortOrder 0 therefore gives index 0 and episode 1.
 */
val EpisodeEntity.index: Int get() = sortOrder
val SeriesEntity.name: String get() = title
/**
 * The property calls the function of the same name, so both give the same value.
 */
val <T> FailoverResult<T>.valueOrNull: T? get() = valueOrNull()

/** Tries the playlist's servers from the one that worked last (withServerFailover). */
suspend fun <T> firstSuccessful(urls: List<String>, startIndex: Int, block: suspend (String) -> T): FailoverResult<T> =
    withServerFailover(urls, startIndex, block)

// Stream URLs.
fun resolveDirectUrl(url: String, params: List<Pair<String, String>>): String = QueryParams.append(url, params)
/**
 * Both helpers delegate to QueryParams: parse turns suffix text into pairs, and append adds pairs
 * to a URL.
 */
fun urlSuffix(text: String): List<Pair<String, String>> = QueryParams.parse(text)
fun isAllowedStreamUrl(url: String): Boolean = UrlAllowList.check(url)

/** `{server}/movie/{user}/{pass}/{streamId}.{ext}`. */
fun movieStreamUrl(streamId: Long, serverUrl: String, username: String, password: String, extension: String): String =
    xtreamPath("movie", streamId, serverUrl, username, password, extension)

/** `{server}/series/{user}/{pass}/{episodeId}.{ext}`. */
fun episodeStreamUrl(streamId: Long, serverUrl: String, username: String, password: String, extension: String): String =
    xtreamPath("series", streamId, serverUrl, username, password, extension)

/**
 * Trailing slashes are stripped from the server so the path never gets a double slash, and the id
 * and extension go in as given. For example, server "S/", user "a b", password "p", id 5 and
 * extension "mkv" give "S/movie/a%20b/p/5.mkv".
 */
private fun xtreamPath(kind: String, id: Long, serverUrl: String, username: String, password: String, extension: String): String =
    "${serverUrl.trimEnd('/')}/$kind/${segment(username)}/${segment(password)}/$id.$extension"

/**
 * URLEncoder does form encoding, where a space becomes '+'. Replacing '+' with %20 gives path
 * encoding. A literal plus was already encoded as %2B, so the replace does not touch it.
 */
private fun segment(value: String): String = URLEncoder.encode(value, Charsets.UTF_8).replace("+", "%20")

/** The Stalker client's stream lookup (the container's case 50 object implements it). */
interface StalkerVodSource {
    // Suspends until the client returns a StreamResult for the playlist and stream.
    suspend fun resolveStream(playlistId: Long, streamId: Long): StreamResult
}

/** A playlist's login as the VOD URL builders and the details fetch read it. */
/** A playlist's connection as the URL builders (movies, series, live channels) read it. */
class VodCredentials(record: PlaylistRecord?) {
    /**
     * With no record there are no servers, and baseUrl below becomes an empty string.
     */
    val serverUrls: List<String> = record?.urls ?: emptyList()
    /** The server to try first (the one that answered last). */
    val maxAttempts: Int = record?.activeHostIndex ?: 0
    /**
     * maxAttempts holds the stored server index. An out-of-range index falls back to the first
     * server: index 3 with two servers picks the first one.
     */
    val baseUrl: String = serverUrls.getOrNull(maxAttempts) ?: serverUrls.firstOrNull() ?: ""
    /**
     * A missing record gives empty login strings, which the URL builders still encode and insert.
     */
    val username: String = record?.username ?: ""
    val password: String = record?.password ?: ""
    val userAgent: String? = record?.userAgent
    /**
     * Always empty; no header is taken from the record.
     */
    val headers: Map<String, String> = emptyMap()
    /** Extra query parameters for direct links; stored playlists keep none. */
    val urlSuffix: String? = null
    /**
     * serverUrl and extraParams are read-only views of baseUrl and urlSuffix.
     */
    val serverUrl: String get() = baseUrl
    /**
     * The stream format falls back to "ts" when the record has none.
     */
    val outputFormat: String = record?.outputFormat ?: "ts"
    val extraParams: String? get() = urlSuffix
}

/**
 * getCredentials builds from getOrFetchEntry, while getPlaylistType reads fetchEntry and gives
 * null when there is no entry.
 */
suspend fun PlaylistCache.getCredentials(playlistId: Long): VodCredentials = VodCredentials(getOrFetchEntry(playlistId))
suspend fun PlaylistCache.getPlaylistType(playlistId: Long): String? = fetchEntry(playlistId)?.type
/**
 * The server comes from the caller, not from credentials.baseUrl. Only the login, the user agent
 * and the stream id are taken from the credentials.
 */
suspend fun PlaylistCache.fetchVodInfo(server: String, credentials: VodCredentials, streamId: Long): VodInfo? =
    settings.getVodInfo(server, credentials.username, credentials.password, credentials.userAgent, streamId)

// Settings and sync.
private fun vodSortKey(playlistId: Long) = PreferenceKey("vod_sort_$playlistId")

/** The movies' sort of a playlist (stored by name, "ADDED" when unset). */
fun SettingsRepository.observeSortKind(playlistId: Long): Flow<SortKind> =
    dataStore.delegate.data.map { prefs -> (prefs[vodSortKey(playlistId)] as String?)?.let { runCatching { SortKind.valueOf(it) }.getOrNull() } ?: SortKind.ADDED }

/**
 * The kind is stored by its enum name, and observeSortKind reads it back with valueOf. A stored
 * name that no longer matches a constant therefore falls back to ADDED.
 */
suspend fun SettingsRepository.setSortKind(playlistId: Long, kind: SortKind) {
    dataStore.edit { it[vodSortKey(playlistId)] = kind.name }
}

/**
 * A playlist's first movie sync (VodRepository.refreshVod asks for it while no 'vod' sync is
 * recorded: the sync chain skips movies until then), on the scheduler's scope, as
 * SeriesRepository.loadSeries starts the first series sync.
 */
fun PlaylistSyncScheduler.requestRefresh(playlistId: Long) {
    // The sync is launched on the scheduler's scope and the call returns at once. runCatching
    // drops any failure, so the caller never sees it, and networkDispatcher.get() is resolved
    // inside the coroutine.
    scope.launch { runCatching { networkDispatcher.get().syncVod(playlistId) } }
}
/**
 * Delegates unchanged to observeWorkState.
 */
fun PlaylistSyncScheduler.observeState(playlistId: Long): Flow<Any?> = observeWorkState(playlistId)

/**
 * Returns null when no sync-state row exists for the playlist and kind.
 */
suspend fun PageSource.lastSync(playlistId: Long, kind: String): Long? = getSyncState(playlistId, kind)?.lastSuccessAt
fun PageSource.observeSync(playlistId: Long, kind: String): Flow<SyncStateEntity?> = observeSyncState(playlistId, kind)

/** A movie is locked when its category is locked for the profile, unless the PIN unlocked this session (as episodes are). */
suspend fun SyncRepository.isPinLocked(profileId: Long, playlistId: Long, streamId: Long): Boolean {
    // An "all" entry in the PIN session's set lifts every lock. A state that is not a Set counts
    // as no unlock.
    if ((stateFlow.value as? Set<*>)?.contains("all") == true) return false
    // The join matches a lock row for this profile, this playlist and the movie's own category.
    // EXISTS gives 0 or 1, so a movie without such a lock, or one missing from vod_movies, is not
    // locked.
    return VodSql.long(cache.database,
        "SELECT EXISTS(SELECT 1 FROM vod_movies v INNER JOIN locked_categories t ON t.profileId = ? AND t.playlistId = v.playlistId AND t.type = 'vod' AND t.categoryId = v.categoryId WHERE v.playlistId = ? AND v.streamId = ?)",
        profileId, playlistId, streamId) == 1L
}

/** The active profile's access to a playlist's titles of [type] ("vod"): observeCategoryFilter. */
fun profileAccessFlow(sessions: SessionRepository, locks: LockDao, pins: SyncRepository, playlistId: Long, type: String): PendingCall =
    observeCategoryFilter(sessions, locks, pins, playlistId, type)

// vod_movies.
suspend fun VodMovieDao.getMovie(playlistId: Long, streamId: Long): VodMovieEntity? =
    RoomBridge.perform(database, true, false, DatabaseQuery2(14.toByte(), playlistId, streamId)) as VodMovieEntity?

/** Other visible titles sharing the genre or the year, or naming the director in their cast; best rated first. */
suspend fun VodMovieDao.findSimilar(
    playlistId: Long, streamId: Long, genre: String?, year: Int?, director: String?,
    unlocked: Int, profileId: Long, limit: Int,
): List<VodMovieEntity> = VodSql.movies(database,
    "SELECT v.* FROM vod_movies v WHERE v.playlistId = ? AND v.streamId != ? AND v.deletedAt IS NULL" +
        " AND ((? IS NOT NULL AND v.genre = ?) OR (? IS NOT NULL AND v.year = ?) OR (? IS NOT NULL AND v.`cast` LIKE '%' || ? || '%'))" +
        " AND (? = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ? AND t.playlistId = v.playlistId AND t.type = 'vod' AND t.categoryId = v.categoryId))" +
        " ORDER BY v.rating DESC, v.sortOrder LIMIT ?",
    playlistId, streamId, genre, genre, year, year, director, director, unlocked, profileId, limit)

/** Stores the details get_vod_info gave (a missing rating or year keeps the listed one). */
suspend fun VodMovieDao.updateInfo(
    plot: String?, cast: String?, genre: String?, trailer: String?, backdrop: String?,
    rating: Double?, year: Int?, fetchedAt: Long, playlistId: Long, streamId: Long,
) = VodSql.exec(database,
    "UPDATE vod_movies SET plot = ?, `cast` = ?, genre = ?, trailerYoutube = ?, backdropUrl = ?, rating = COALESCE(?, rating), year = COALESCE(?, year), detailsFetchedAt = ? WHERE playlistId = ? AND streamId = ?",
    plot, cast, genre, trailer, backdrop, rating, year, fetchedAt, playlistId, streamId)

/**
 * createFlow reruns the query whenever Room reports a write to vod_movies and emits the full list
 * again. Rows with deletedAt set are left out.
 */
fun VodMovieDao.observeMovies(playlistId: Long): Flow<List<VodMovieEntity>> =
    createFlow(database, false, arrayOf("vod_movies")) { c ->
        VodSql.movieRows(c, "SELECT * FROM vod_movies WHERE playlistId = ? AND deletedAt IS NULL ORDER BY sortOrder", arrayOf(playlistId))
    }

// series_episodes and vod_series (DatabaseQuery2 kinds 10 and 4).
suspend fun RangeRequester.getEpisode(playlistId: Long, episodeId: Long): EpisodeEntity? =
    RoomBridge.perform(upstream, true, false, DatabaseQuery2(10.toByte(), playlistId, episodeId)) as EpisodeEntity?

suspend fun FlowQuery.getSeries(playlistId: Long, seriesId: Long): SeriesEntity? =
    RoomBridge.perform(repository as RoomDatabase, true, false, DatabaseQuery2(4.toByte(), playlistId, seriesId)) as SeriesEntity?

// playback_progress.
suspend fun ContentDao.getProgress(playlistId: Long, profileId: Long, streamId: Long): PlaybackProgressEntity? =
    VodSql.query(database, "SELECT * FROM playback_progress WHERE playlistId = ? AND profileId = ? AND streamId = ? ORDER BY updatedAt DESC LIMIT 1",
        arrayOf(playlistId, profileId, streamId)) { st ->
        val col = st.getColumnNames()
        // Columns are found by name, so the column order of SELECT * does not matter. Only the
        // newest row by updatedAt is read, and no row gives null.
        PlaybackProgressEntity(st.getLong(col.indexOf("playlistId")), st.getText(col.indexOf("kind")), st.getLong(col.indexOf("streamId")),
            st.getLong(col.indexOf("profileId")), st.getLong(col.indexOf("positionMs")), st.getLong(col.indexOf("durationMs")), st.getLong(col.indexOf("updatedAt")))
    }.firstOrNull()

/**
 * INSERT OR REPLACE deletes any row that conflicts on the table's unique key before writing, so
 * the new values replace the old ones.
 */
suspend fun ContentDao.upsert(p: PlaybackProgressEntity) = VodSql.exec(database,
    "INSERT OR REPLACE INTO playback_progress (playlistId, kind, streamId, profileId, positionMs, durationMs, updatedAt) VALUES (?, ?, ?, ?, ?, ?, ?)",
    p.playlistId, p.kind, p.streamId, p.profileId, p.positionMs, p.durationMs, p.updatedAt)

/**
 * Deletes rows of every kind for the stream, unlike dismiss, which removes only the given kind.
 */
suspend fun ContentDao.clearProgress(playlistId: Long, profileId: Long, streamId: Long) =
    VodSql.exec(database, "DELETE FROM playback_progress WHERE playlistId = ? AND profileId = ? AND streamId = ?", playlistId, profileId, streamId)

suspend fun ContentDao.dismiss(playlistId: Long, profileId: Long, kind: String, streamId: Long) =
    VodSql.exec(database, "DELETE FROM playback_progress WHERE playlistId = ? AND profileId = ? AND kind = ? AND streamId = ?", playlistId, profileId, kind, streamId)

// play_counts.
/** One more play of the item, now. */
suspend fun AlertDao.record(playlistId: Long, profileId: Long, kind: String, itemId: Long, playedAt: Long) = VodSql.exec(database,
    "INSERT INTO play_counts (playlistId, profileId, kind, itemId, playCount, lastPlayedAt) VALUES (?, ?, ?, ?, 1, ?) ON CONFLICT(playlistId, profileId, kind, itemId) DO UPDATE SET playCount = playCount + 1, lastPlayedAt = excluded.lastPlayedAt",
    playlistId, profileId, kind, itemId, playedAt)

// watched_items.
suspend fun ContentStateDao.insert(w: WatchedItemEntity) = VodSql.exec(database,
    "INSERT OR REPLACE INTO watched_items (playlistId, kind, streamId, profileId, watchedAt) VALUES (?, ?, ?, ?, ?)",
    w.playlistId, w.kind, w.streamId, w.profileId, w.watchedAt)

/**
 * Removes the watched mark of one kind only; the same stream id under another kind stays.
 */
suspend fun ContentStateDao.delete(playlistId: Long, profileId: Long, kind: String, streamId: Long) =
    VodSql.exec(database, "DELETE FROM watched_items WHERE playlistId = ? AND profileId = ? AND kind = ? AND streamId = ?", playlistId, profileId, kind, streamId)

/** Of [streamIds], those the profile watched. */
suspend fun ContentStateDao.watchedIds(playlistId: Long, profileId: Long, kind: String, streamIds: List<Long>): List<Long> {
    // An empty input returns at once, so no statement is prepared with an empty IN list.
    if (streamIds.isEmpty()) return emptyList()
    // One placeholder per id: three ids give "?,?,?".
    val marks = streamIds.joinToString(",") { "?" }
    // The three fixed values are bound first, followed by the ids in list order. Each row reads
    // column 0, the streamId.
    return VodSql.query(database, "SELECT streamId FROM watched_items WHERE playlistId = ? AND profileId = ? AND kind = ? AND streamId IN ($marks)",
        (listOf<Any?>(playlistId, profileId, kind) + streamIds).toTypedArray()) { it.getLong(0) }
}

// vod_recents (continue watching).
suspend fun AnalyticsSink.upsert(e: ContinueWatchingEntry) = VodSql.exec(database,
    "INSERT OR REPLACE INTO vod_recents (playlistId, profileId, kind, itemId, episodeId, watchedAt) VALUES (?, ?, ?, ?, ?, ?)",
    e.playlistId, e.profileId, e.kind, e.itemId, e.episodeId, e.watchedAt)

/**
 * Removes one item, while clearKind below empties every item of that kind for the profile.
 */
suspend fun AnalyticsSink.remove(playlistId: Long, profileId: Long, kind: String, itemId: Long) =
    VodSql.exec(database, "DELETE FROM vod_recents WHERE playlistId = ? AND profileId = ? AND kind = ? AND itemId = ?", playlistId, profileId, kind, itemId)

suspend fun AnalyticsSink.clearKind(playlistId: Long, profileId: Long, kind: String) =
    VodSql.exec(database, "DELETE FROM vod_recents WHERE playlistId = ? AND profileId = ? AND kind = ?", playlistId, profileId, kind)

/** Keeps the [CONTINUE_WATCHING_KEEP] most recent rows of the kind. */
suspend fun AnalyticsSink.trim(playlistId: Long, profileId: Long, kind: String) = VodSql.exec(database,
    "DELETE FROM vod_recents WHERE playlistId = ? AND profileId = ? AND kind = ? AND itemId NOT IN (SELECT itemId FROM vod_recents WHERE playlistId = ? AND profileId = ? AND kind = ? ORDER BY watchedAt DESC LIMIT ?)",
    playlistId, profileId, kind, playlistId, profileId, kind, CONTINUE_WATCHING_KEEP)

/** Rows kept per playlist, profile and kind (as recent_channels keeps 50). */
const val CONTINUE_WATCHING_KEEP = 50

// vod_favorites (the watch list).
suspend fun AppSettings.contains(playlistId: Long, profileId: Long, kind: String, itemId: Long): Boolean = VodSql.long(database,
    "SELECT EXISTS(SELECT 1 FROM vod_favorites WHERE playlistId = ? AND profileId = ? AND kind = ? AND itemId = ?)", playlistId, profileId, kind, itemId) == 1L

/**
 * Deletes by the full key, so the same item id under another kind stays in the list.
 */
suspend fun AppSettings.remove(playlistId: Long, profileId: Long, kind: String, itemId: Long) =
    VodSql.exec(database, "DELETE FROM vod_favorites WHERE playlistId = ? AND profileId = ? AND kind = ? AND itemId = ?", playlistId, profileId, kind, itemId)

/** The next place in the list (DatabaseQuery2 kind 12: one past the last sortOrder). */
suspend fun AppSettings.count(playlistId: Long, profileId: Long): Int =
    RoomBridge.perform(database, true, false, DatabaseQuery2(12.toByte(), playlistId, profileId)) as Int

/**
 * REPLACE means re-adding an item that is already listed overwrites its sortOrder and addedAt.
 */
suspend fun AppSettings.insert(f: FavoriteEntity) = VodSql.exec(database,
    "INSERT OR REPLACE INTO vod_favorites (playlistId, profileId, kind, itemId, sortOrder, addedAt) VALUES (?, ?, ?, ?, ?, ?)",
    f.playlistId, f.profileId, f.kind, f.itemId, f.sortOrder, f.addedAt)

// audio_decoder_overrides per title (LiveChannelStores' ClockSource2.upsert writes them).
suspend fun ClockSource2.insert(o: ContentOverride) = upsert(o)

/**
 * The arguments are passed in the SQL's order, kind before streamId, not in the function's
 * parameter order.
 */
suspend fun ClockSource2.delete(playlistId: Long, streamId: Long, kind: String) =
    VodSql.exec(database, "DELETE FROM audio_decoder_overrides WHERE playlistId = ? AND kind = ? AND streamId = ?", playlistId, kind, streamId)

/** Whether the title has the override. */
suspend fun ClockSource2.get(playlistId: Long, streamId: Long, kind: String): Boolean = VodSql.long(database,
    "SELECT EXISTS(SELECT 1 FROM audio_decoder_overrides WHERE playlistId = ? AND kind = ? AND streamId = ?)", playlistId, kind, streamId) == 1L

/** Statements with bound values over Room's connection. */
object VodSql {
    /**
     * SQLite parameters start at 1, hence i + 1. Booleans bind as 1 or 0 and Double binds as a
     * real. Every other value must be a Number and is bound as a long, so a Float loses its
     * fraction and any other type throws ClassCastException.
     */
    fun bind(st: SQLiteStatement, args: Array<out Any?>) = args.forEachIndexed { i, a ->
        when (a) {
            null -> st.bindNull(i + 1)
            is String -> st.bindText(i + 1, a)
            is Boolean -> st.bindLong(i + 1, if (a) 1L else 0L)
            is Double -> st.bindDouble(i + 1, a)
            else -> st.bindLong(i + 1, (a as Number).toLong())
        }
    }

    /**
     * Runs as a write inside a transaction. One step() is enough for INSERT, UPDATE and DELETE,
     * and use closes the statement even when binding or stepping throws.
     */
    suspend fun exec(db: RoomDatabase, sql: String, vararg args: Any?) {
        performSuspending(db, false, true) { c: SQLiteConnection -> c.prepare(sql).use { bind(it, args); it.step() } }
    }

    /**
     * Runs read-only with no transaction. row is called while the statement sits on each row, so
     * it must read its columns at once and not keep the statement.
     */
    suspend fun <R> query(db: RoomDatabase, sql: String, args: Array<out Any?>, row: (SQLiteStatement) -> R): List<R> =
        performSuspending(db, true, false) { c: SQLiteConnection ->
            c.prepare(sql).use { st -> bind(st, args); buildList { while (st.step()) add(row(st)) } }
        }

    /**
     * Returns the first column of the first row. No row gives 0, which the EXISTS checks read as
     * false.
     */
    suspend fun long(db: RoomDatabase, sql: String, vararg args: Any?): Long = query(db, sql, args) { it.getLong(0) }.firstOrNull() ?: 0L

    /**
     * Same read path as query, but each row is mapped by movieRows.
     */
    suspend fun movies(db: RoomDatabase, sql: String, vararg args: Any?): List<VodMovieEntity> =
        performSuspending(db, true, false) { c: SQLiteConnection -> movieRows(c, sql, args) }

    fun movieRows(c: SQLiteConnection, sql: String, args: Array<out Any?>): List<VodMovieEntity> = movieRows(c, sql) { bind(it, args) }

    /**
     * The binder runs before the column names are read. Each stepped row then becomes one
     * VodMovieEntity.
     */
    fun movieRows(c: SQLiteConnection, sql: String, binder: (SQLiteStatement) -> Unit): List<VodMovieEntity> = c.prepare(sql).use { st ->
        binder(st)
        val names = st.getColumnNames()
        fun col(n: String) = names.indexOf(n)
        // text, long and the rating read return null for SQL NULL. title and containerExtension
        // fall back to an empty string, while the ids, sortOrder and hash are read directly.
        fun text(n: String) = col(n).let { if (st.isNull(it)) null else st.getText(it) }
        fun long(n: String) = col(n).let { if (st.isNull(it)) null else st.getLong(it) }
        buildList {
            // Constructor arguments are passed by position, so their order must match
            // VodMovieEntity's parameters.
            while (st.step()) add(VodMovieEntity(
                st.getLong(col("playlistId")), st.getLong(col("streamId")), text("title") ?: "", text("posterUrl"),
                text("containerExtension") ?: "", col("rating").let { if (st.isNull(it)) null else st.getDouble(it) },
                long("year")?.toInt(), long("addedAt"), text("categoryId"), st.getLong(col("sortOrder")).toInt(), st.getLong(col("hash")),
                text("streamUrl"), text("plot"), text("cast"), text("genre"), text("trailerYoutube"), text("backdropUrl"),
                long("detailsFetchedAt"), long("deletedAt"),
            ))
        }
    }
}

/** MappingCollector's names: a movie's stored progress row, the resume point it offers, the stored sort. */
typealias WatchProgressEntity = PlaybackProgressEntity
typealias ResumePosition = PlaybackProgress
typealias LibraryStatus = SortKind

// StreamUrlResolver's names (a Stalker title's link through ChannelResolver, case 46).
typealias UrlRequest = ResolveStreamUrlBlock
typealias AllowListKt = UrlPolicy

/** The active profile's id. */
fun SessionRepository.valueFlow(): Flow<Long> = observeProfileId()

/** Stalker playlists store no user agent; the player's default is used. */
val StalkerPortal.userAgent: String? get() = null

/**
 * Exposes the resolver's episodes store under the name the callers use.
 */
val ChannelResolver.vodItems: RangeRequester get() = episodes

suspend fun ChannelResolver.resolveStreamUrl(portal: StalkerPortal, request: ResolveStreamUrlBlock): String = lookupAndThen(portal, request)

/**
 * Same lookup as getMovie, under a second name.
 */
suspend fun VodMovieDao.find(playlistId: Long, streamId: Long): VodMovieEntity? = getMovie(playlistId, streamId)

// PlaylistMovieLoader's names (the movies' "popular" and "watched" rows).
/** CachedItem (ChannelSearch.kt) under the loader's names: [valid] whether the allowed categories apply. */
val ProfileFilter.valid: Boolean get() = restricted
/** The "? = 1" flag of the movie queries (the PIN session's unlock). */
val ProfileFilter.limit: Int get() = accessFlag

/** Whether the profile has play counts in the playlist (StreamDbOperation kind 23). */
typealias PlaylistStatsQuery = StreamDbOperation
/** Movies played since a time, most played first (LiveChannelQuery kind 3). */
typealias RecentMoviesQuery = LiveChannelQuery
/** Movies the profile watched, latest first (MediaQuery kind 15). */
typealias PlaylistMoviesQuery = MediaQuery

fun toMovieInfo(movie: VodMovieEntity, watched: Boolean): MovieItem = toMovieItem(movie, watched)

/** Room's performSuspending with the decompiled query blocks: they get the connection in the type they cast to. */
suspend fun performSuspending(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: Function1<*, *>): Any? =
    RoomBridge.perform(db, readOnly, inTransaction, block)

val AlertDao.db: RoomDatabase get() = database

/** Bound after the playlist: the category ids, then (PopularCategoryMoviesQuery) the play cutoff, then flag, profile, flag and the row limit. */
private fun bindCategoryQuery(st: SQLiteStatement, profileId: Long, playlistId: Long, categoryIds: List<*>, since: Long?, flag: Int) {
    // profileId is bound first, even before the playlist. For example, two categories without a
    // cutoff give eight values: profile, playlist, c1, c2, flag, profile, flag, 20.
    val args = ArrayList<Any?>()
    args.add(profileId)
    args.add(playlistId)
    args.addAll(categoryIds)
    // The cutoff is bound only when given. The SQL must carry its placeholder exactly when since
    // is non-null, or every later value shifts by one position.
    if (since != null) args.add(since)
    // The row limit always comes last and is fixed at MOVIE_ROW_LIMIT.
    args.addAll(listOf(flag, profileId, flag, MOVIE_ROW_LIMIT))
    VodSql.bind(st, args.toTypedArray())
}

/** Rows of a movie row on the home and movies screens (as LiveChannelQuery and MediaQuery cap them). */
const val MOVIE_ROW_LIMIT = 20

/** Movies the profile watched in the allowed categories, latest first ([sql] has one placeholder per id). */
class CategoryMoviesQuery(
    private val sql: String, private val profileId: Long, private val playlistId: Long,
    private val categoryIds: List<*>, @Suppress("unused") private val size: Int, private val flag: Int, @Suppress("unused") private val kind: Int,
) : (SQLiteConnection) -> List<VodMovieEntity> {
    /**
     * since is passed as null, so no cutoff is bound between the category ids and the flag.
     */
    override fun invoke(c: SQLiteConnection): List<VodMovieEntity> =
        VodSql.movieRows(c, sql) { bindCategoryQuery(it, profileId, playlistId, categoryIds, null, flag) }
}

/** Movies played since [since] in the allowed categories, most played first. */
class PopularCategoryMoviesQuery(
    private val sql: String, private val profileId: Long, private val playlistId: Long,
    private val categoryIds: List<*>, @Suppress("unused") private val size: Int, private val since: Long, private val flag: Int,
) : (SQLiteConnection) -> List<VodMovieEntity> {
    /**
     * The cutoff is always bound here, after the category ids and before the flag.
     */
    override fun invoke(c: SQLiteConnection): List<VodMovieEntity> =
        VodSql.movieRows(c, sql) { bindCategoryQuery(it, profileId, playlistId, categoryIds, since, flag) }
}
