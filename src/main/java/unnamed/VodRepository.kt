/*
 * Coordinates VOD movies and episodes for a playlist under the active profile: catalog lookups,
 * stream URL building, filling in missing details, and per-profile state such as progress, watched
 * marks, likes, the watchlist and continue-watching rows. Most methods read the active profile id
 * once from checkProgressSync and then read or write the injected stores. Playback runs through
 * addActiveKey, which registers a session in activeKeys and refreshes its continue-watching row.
 * After that, syncPlaylistKeys handles each progress report by storing or clearing progress and
 * then calling recordHistory. History is written only while the key is registered, and at most
 * once per registration. Content kind comes from looking up the movie and episode tables, and a
 * title found in both counts as a movie.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

public class VodRepository(
    @JvmField
    public val streamSource: VodMovieDao,
    public val catalogDao: CatalogRepository,
    public val catalogDao2: PageSource,
    public val movieRemoteSource: ContentDao,
    public val observeMovie: WatchHistoryDao,
    public val getFilteredHistory: ContentStateDao,
    public val ratingStore: RangeRequester,
    public val continueWatchingStore: FlowQuery,
    public val playbackEventSource: PlaybackEventStore,
    public val progressSource: XtreamApiClient,
    public val syncManager: PlaybackEventStore,
    public val checkProgressSync: SessionRepository,
    public val downloadStore: SyncRepository,
    public val loadPlaybackInfo: LockDao,
    public val markAsWatched: PlaylistSyncScheduler,
    public val applicationScope: SettingsRepository,
    analyticsTracker: AnalyticsTracker,
    public val requestVodRefresh: ClockSource2,
    public val errorLog: AppSettings,
    public val resolveContentKind: AnalyticsSink,
    public val dispatcherProvider: DispatcherProvider,
) {
    /** The Xtream client under the name SyncTask reads. */
    public val api: XtreamApiClient get() = progressSource

    /** The play_counts and vod_movies DAOs under the names PlaylistMovieLoader reads. */
    public val statsDao: AlertDao get() = observeMovie
    public val movieDao: VodMovieDao get() = streamSource

    // playback sessions that have not yet been written to the watch history
    public val activeKeys = ConcurrentHashMap.newKeySet<MovieKey>()

    /**
     * Must run before progress reports for the same title, because recordHistory does nothing
     * unless this key is present. The profile id is read here, so a profile switch mid-session
     * leaves the key under the old uid.
     */
    public suspend fun addActiveKey(playlistId: Long, streamId: Long) {
        val uid = checkProgressSync.activeProfileId().first()
        activeKeys.add(MovieKey(playlistId, uid, streamId))
        pruneKeys(playlistId, uid, streamId)
    }

    public suspend fun trackPlayback(playlistId: Long, streamId: Long) {
        val uid = checkProgressSync.activeProfileId().first()
        // Removes any stored resume position for the title under the active profile; nothing is
        // recorded despite the method's name.
        movieRemoteSource.clearProgress(playlistId, uid, streamId)
    }

    public suspend fun clearMovieContinueWatching(playlistId: Long) {
        val uid = checkProgressSync.activeProfileId().first()
        resolveContentKind.clearKind(playlistId, uid, "movie")
    }

    /**
     * Maps the stored value's ordinal to SortKind by position (0 NAME, 1 RATING, 2 YEAR, 3 ADDED)
     * and writes that back. An ordinal above 3 throws NoWhenBranchMatchedException before anything
     * is saved.
     */
    public suspend fun applySortOrder(playlistId: Long) {
        val current = applicationScope.observeSortKind(playlistId).first()
        val kind = when (current.ordinal) {
            0 -> SortKind.NAME
            1 -> SortKind.RATING
            2 -> SortKind.YEAR
            3 -> SortKind.ADDED
            else -> throw NoWhenBranchMatchedException()
        }
        applicationScope.setSortKind(playlistId, kind)
    }

    /**
     * A title with no episode row is a movie. A title with an episode row is an episode only if
     * there is also no movie row, so an id present in both tables resolves to "movie".
     */
    public suspend fun detectContentKind(playlistId: Long, streamId: Long): String {
        if (ratingStore.getEpisode(playlistId, streamId) == null) return "movie"
        return if (streamSource.getMovie(playlistId, streamId) == null) "episode" else "movie"
    }

    public suspend fun refreshVod(playlistId: Long) {
        // Requests a refresh only when no "vod" sync has ever been recorded for the playlist;
        // after the first sync this call does nothing.
        if (catalogDao2.lastSync(playlistId, "vod") == null) {
            markAsWatched.requestRefresh(playlistId)
        }
    }

    public fun createPendingCall(playlistId: Long): PendingCall = profileAccessFlow(
        checkProgressSync,
        loadPlaybackInfo,
        downloadStore,
        playlistId,
        "vod",
    )

    /**
     * Checks the movie table first. If the id is in neither table, it returns without inserting
     * anything.
     */
    public suspend fun markWatched(playlistId: Long, uid: Long, streamId: Long) {
        val kind = if (streamSource.getMovie(playlistId, streamId) != null) {
            "movie"
        } else {
            ratingStore.getEpisode(playlistId, streamId) ?: return
            "episode"
        }
        getFilteredHistory.insert(WatchedEntity(playlistId, streamId, uid, System.currentTimeMillis(), kind))
    }

    public suspend fun recordHistory(playlistId: Long, uid: Long, streamId: Long, position: Long, duration: Long) {
        // The atomic remove lets only one caller proceed for a given session; a second call with
        // the same key, or one without addActiveKey, returns here.
        if (!activeKeys.remove(MovieKey(playlistId, uid, streamId))) return
        // Below the threshold the key is put back so a later report can still write history. Once
        // the threshold is reached the key stays removed, which ends the session's history
        // writing.
        if (!reachedWatchedThreshold(position, duration)) {
            // not played far enough yet: keep the session pending
            activeKeys.add(MovieKey(playlistId, uid, streamId))
            return
        }
        // Same precedence as detectContentKind, inlined: no episode row gives "movie", an episode
        // without a movie row gives "episode".
        val kind = when {
            ratingStore.getEpisode(playlistId, streamId) == null -> "movie"
            streamSource.getMovie(playlistId, streamId) == null -> "episode"
            else -> "movie"
        }
        observeMovie.record(playlistId, uid, kind, streamId, System.currentTimeMillis())
    }

    public suspend fun fetchSeriesLabels(playlistId: Long, query: SimilarQuery, count: Int): List<MovieItem> {
        // With no genre, year or director there is nothing to match on, so no query is run.
        if (query.genre == null && query.year == null && query.director == null) return emptyList()
        val access = createPendingCall(playlistId).first()
        // A restricted profile with no allowed categories could never pass the filter below, so
        // the lookup is skipped.
        if (access.restricted && access.allowedCategoryIds.isEmpty()) return emptyList()
        // fetch extra rows so that category filtering still leaves enough results
        val doubled = count * 2
        // The limit is twice the requested count, capped at 48. For example, count 10 asks for 20
        // rows, while count 30 would give 60 and is cut to 48.
        val movies = streamSource.findSimilar(
            playlistId,
            query.streamId,
            query.genre,
            query.year,
            query.director,
            access.ratingLimit,
            access.profileId,
            if (doubled > 48) 48 else doubled,
        )
        val watchedIds = getFilteredHistory.watchedIds(
            playlistId,
            access.profileId,
            "movie",
            movies.map { it.streamId },
        )
        // The category filter runs before take, so fewer than count items come back when too many
        // rows fall outside the allowed categories.
        return movies
            .filter { !access.restricted || it.categoryId in access.allowedCategoryIds }
            .take(count)
            .map { item -> toMovieItem(item, watchedIds.contains(item.streamId)) }
    }

    public suspend fun getEntryDetails(playlistId: Long, streamId: Long): MovieItem? {
        val movie = streamSource.getMovie(playlistId, streamId) ?: return null
        // A null plot is the signal that details were never fetched. A non-null plot skips the
        // network call entirely.
        if (movie.plot == null) {
            // details missing locally: fetch them from the playlist's servers and store them
            val credentials = playbackEventSource.getCredentials(playlistId)
            val info = firstSuccessful(credentials.serverUrls, credentials.maxAttempts) { server ->
                playbackEventSource.fetchVodInfo(server, credentials, streamId)
            }.valueOrNull
            // If no server returns info, the stored row is left as is and still returned below.
            if (info != null) {
                streamSource.updateInfo(
                    info.plot,
                    info.cast,
                    info.genre,
                    info.trailer,
                    info.image,
                    info.rating,
                    info.year,
                    System.currentTimeMillis(),
                    playlistId,
                    streamId,
                )
            }
        }
        // Re-reads the row so the values written by updateInfo are included in the result.
        val refreshed = streamSource.getMovie(playlistId, streamId) ?: return null
        val uid = checkProgressSync.activeProfileId().first()
        val watchedIds = getFilteredHistory.watchedIds(playlistId, uid, "movie", listOf(streamId))
        return toMovieItem(refreshed, watchedIds.isNotEmpty())
    }

    public suspend fun loadMovieEntry(playlistId: Long, streamId: Long): StreamResult {
        // Stalker playlists bypass the PIN check and URL building below and resolve through the
        // provider's source.
        if (syncManager.getPlaylistType(playlistId) == "STALKER") {
            val stalker = dispatcherProvider.get() as StalkerVodSource
            return stalker.resolveStream(playlistId, streamId)
        }
        val credentials = syncManager.getCredentials(playlistId)
        val uid = checkProgressSync.activeProfileId().first()
        // The PIN check runs before any URL is built, so a locked title never yields a stream.
        if (downloadStore.isPinLocked(uid, playlistId, streamId)) {
            throw IllegalStateException("Title is PIN-locked")
        }
        val entry = streamSource.getMovie(playlistId, streamId)
        if (entry != null) {
            val directSource = entry.directSource
            if (directSource != null) {
                val suffix = credentials.urlSuffix
                // A missing urlSuffix is passed as an empty string.
                val url = resolveDirectUrl(directSource, urlSuffix(suffix ?: ""))
                if (isAllowedStreamUrl(url)) {
                    // The query string is removed before taking the extension, so "a.m3u8?t=1"
                    // gives "m3u8"; a last path segment with no dot gives "".
                    val extension = url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
                    return StreamResult(
                        url,
                        credentials.userAgent,
                        extension.equals("m3u8", ignoreCase = true),
                        extension,
                        credentials.headers,
                    )
                }
                // A direct source that fails the allow-list throws here. It does not fall back to
                // the built movie URL.
                throw IllegalStateException("Stream URL rejected by allow-list")
            }
        }
        val streamUrl = if (entry != null) {
            movieStreamUrl(
                streamId,
                credentials.baseUrl,
                credentials.username,
                credentials.password,
                entry.containerExtension,
            )
        } else {
            // With no movie row, the id must be an episode; otherwise loading fails with "not
            // found".
            val episode = ratingStore.getEpisode(playlistId, streamId)
                ?: throw IllegalStateException("VOD $streamId not found")
            episodeStreamUrl(
                streamId,
                credentials.baseUrl,
                credentials.username,
                credentials.password,
                episode.containerExtension,
            )
        }
        if (!isAllowedStreamUrl(streamUrl)) {
            throw IllegalStateException("Stream URL rejected by allow-list")
        }
        // The query string is not stripped here, and HLS is detected by a case-sensitive match on
        // "m3u8".
        val extension = streamUrl.substringAfterLast('/').substringAfterLast('.', "")
        return StreamResult(streamUrl, credentials.userAgent, extension == "m3u8", extension, credentials.headers)
    }

    public suspend fun recordResume(playlistId: Long, streamId: Long): PlaybackProgress? {
        val uid = checkProgressSync.activeProfileId().first()
        // Returns null when no progress is stored, so callers can start from the beginning.
        val entry = movieRemoteSource.getProgress(playlistId, uid, streamId) ?: return null
        return PlaybackProgress(entry.positionMs, entry.durationMs)
    }

    public suspend fun pruneKeys(playlistId: Long, uid: Long, streamId: Long) {
        val isMovie = streamSource.getMovie(playlistId, streamId) != null
        val episode = ratingStore.getEpisode(playlistId, streamId)
        // If continueWatchingTarget yields null, no row is written or trimmed.
        val target = continueWatchingTarget(isMovie, episode?.seriesId, streamId) ?: return
        resolveContentKind.upsert(
            ContinueWatchingEntry(
                playlistId,
                uid,
                target.kind,
                target.seriesId,
                target.streamId,
                System.currentTimeMillis(),
            ),
        )
        // Trims after the upsert, so the newest entry is already in the table when the list for
        // that kind is cut back.
        resolveContentKind.trim(playlistId, uid, target.kind)
    }

    public suspend fun updateTitle(playlistId: Long, streamId: Long, categoryKey: String) {
        // Only the two kinds used elsewhere in this class are accepted; anything else throws
        // before the profile is read.
        if (categoryKey != "movie" && categoryKey != "episode") {
            throw IllegalArgumentException("Unknown continue-watching kind")
        }
        val uid = checkProgressSync.activeProfileId().first()
        movieRemoteSource.dismiss(playlistId, uid, categoryKey, streamId)
    }

    public suspend fun syncMovieHistory(playlistId: Long, streamId: Long) {
        val uid = checkProgressSync.activeProfileId().first()
        resolveContentKind.remove(playlistId, uid, "movie", streamId)
    }

    public suspend fun syncPlaylistKeys(playlistId: Long, streamId: Long, position: Long, duration: Long) {
        val uid = checkProgressSync.activeProfileId().first()
        // A finished title drops its resume point and is marked watched instead of storing
        // progress.
        if (isPlaybackFinished(position, duration)) {
            movieRemoteSource.clearProgress(playlistId, uid, streamId)
            markWatched(playlistId, uid, streamId)
            recordHistory(playlistId, uid, streamId, position, duration)
            return
        }
        val isMovie = streamSource.getMovie(playlistId, streamId) != null
        val isEpisode = ratingStore.getEpisode(playlistId, streamId) != null
        val kind = resolveKind(isMovie, isEpisode)
        // Any kind other than "episode" deletes under "movie", so an active progress report clears
        // an earlier watched mark for the title.
        getFilteredHistory.delete(playlistId, uid, if (kind != "episode") "movie" else "episode", streamId)
        movieRemoteSource.upsert(
            ProgressEntity(playlistId, kind, streamId, uid, position, duration, System.currentTimeMillis()),
        )
        // Runs after progress is saved. Whether history is written depends on activeKeys and the
        // watched threshold.
        recordHistory(playlistId, uid, streamId, position, duration)
    }

    public suspend fun setLiked(playlistId: Long, streamId: Long, liked: Boolean?) {
        val kind = detectContentKind(playlistId, streamId)
        // A null value removes the like or dislike for the title, while true or false stores it
        // with the resolved kind.
        if (liked == null) {
            requestVodRefresh.delete(playlistId, streamId, kind)
        } else {
            requestVodRefresh.insert(LikeEntity(playlistId, kind, streamId, liked, System.currentTimeMillis()))
        }
    }

    public suspend fun getLiked(playlistId: Long, streamId: Long) =
        requestVodRefresh.get(playlistId, streamId, detectContentKind(playlistId, streamId))

    /**
     * Emits a new Triple whenever any of the three sources emits, after each has emitted at least
     * once.
     */
    public fun observeMovieFlow(playlistId: Long) = combine(
        catalogDao2.observeSync(playlistId, "vod"),
        markAsWatched.observeState(playlistId),
        streamSource.observeMovies(playlistId),
    ) { sync, state, movies -> Triple(sync, state, movies) }

    /**
     * Toggles watchlist membership: it returns false when an existing entry was removed and true
     * when one was added.
     */
    public suspend fun isMovieWatched(playlistId: Long, streamId: Long): Boolean {
        val uid = checkProgressSync.activeProfileId().first()
        if (errorLog.contains(playlistId, uid, "movie", streamId)) {
            errorLog.remove(playlistId, uid, "movie", streamId)
            return false
        }
        // new entries go to the end of the list
        val position = errorLog.count(playlistId, uid)
        errorLog.insert(WatchlistEntry(position, playlistId, uid, streamId, System.currentTimeMillis(), "movie"))
        return true
    }

    /**
     * Toggles the watched mark. Marking a title watched also clears its resume progress, while
     * unmarking leaves progress untouched.
     */
    public suspend fun ensureMovie(playlistId: Long, streamId: Long): Boolean {
        val uid = checkProgressSync.activeProfileId().first()
        val watched = getFilteredHistory.watchedIds(playlistId, uid, "movie", listOf(streamId)).isNotEmpty()
        if (watched) {
            getFilteredHistory.delete(playlistId, uid, "movie", streamId)
            return false
        }
        getFilteredHistory.insert(WatchedEntity(playlistId, streamId, uid, System.currentTimeMillis(), "movie"))
        movieRemoteSource.clearProgress(playlistId, uid, streamId)
        return true
    }

    /**
     * A movie's name wins. An episode is labelled with its series name, or null if the series row
     * is missing.
     */
    public suspend fun getTitleLabel(playlistId: Long, streamId: Long): String? {
        val movie = streamSource.getMovie(playlistId, streamId)
        if (movie != null) {
            return movie.name
        }
        val episode = ratingStore.getEpisode(playlistId, streamId) ?: return null
        val seriesName = continueWatchingStore.getSeries(playlistId, episode.seriesId)?.name
        return EpisodeLabels.format(
            episode.seasonNumber,
            episode.episodeNumber ?: (episode.index + 1),
            seriesName,
            episode.title,
        )
    }
}
