/*
 * Keeps a playlist's series and episodes and the active profile's watched marks, playback
 * progress, favorites and history for them. Stored rows are read through the DAOs. An episode list
 * is fetched from the server, with failover across the connection's URLs, only while a series has
 * none stored. The shared mutex map makes each series' fetch-and-replace run one caller at a time.
 * The fetch helpers, the resume search and the continue-watching list build on each other, and
 * most calls read the active profile id at call time with first().
 */
package unnamed

import androidx.room.withTransaction
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tv.bribevik.core.database.BribevikDatabase

/**
 * Constructed with its DAOs and collaborators. Holds no cached rows, only the per-series locks
 * below.
 */
class SeriesRepository(
    private val seriesDao: SeriesDao,
    private val episodeDao: SeriesEpisodeDao,
    private val streamResolver: StreamResolver,
    private val syncStateDao: SyncStateDao,
    private val playbackProgressDao: PlaybackProgressDao,
    private val watchedItemsDao: WatchedItemsDao,
    private val playlistRepo: PlaylistCache,
    private val api: XtreamApiClient,
    val profileRepo: ProfileRepository,
    private val parentalControl: ParentalControlRepository,
    private val categorySettings: CategorySettings,
    private val seriesSync: SeriesSyncManager,
    private val settings: SettingsRepository,
    errors: CoroutineErrors,
    val favoritesDao: FavoritesDao,
    private val historyDao: HistoryDao,
    private val database: BribevikDatabase,
) {
    // One lock per (playlistId, seriesId) so a series is not refreshed twice at the same time.
    private val mutexes = ConcurrentHashMap<Pair<Long, Long>, Mutex>()

    /** The vod_series DAO under the name the paged query (QueryFactory case 0) reads. */
    val seriesQueries: FlowQuery get() = seriesDao

    /** The series detail's reads (PlaybackSyncViewModel, SeriesLoader): the active playlist, a stored row, the profile's watched episodes. */
    val details: SeriesDetails get() = SeriesDetails(this)
    /**
     * Takes just the current value of the playlists flow, so later changes are not seen by this
     * call.
     */
    suspend fun activePlaylistId(): Long? = playlistRepo.playlists.first() as Long?
    suspend fun storedSeries(playlistId: Long, seriesId: Long): SeriesEntity? = seriesDao.find(playlistId, seriesId)
    /**
     * The watched check is scoped to the active profile and kind "episode".
     */
    suspend fun watchedEpisodeIds(playlistId: Long, seriesId: Long): Set<Long> {
        val ids = episodeDao.getEpisodeIds(playlistId, seriesId)
        // With no stored episodes the watched table is not queried at all.
        if (ids.isEmpty()) return emptySet()
        return watchedItemsDao.watchedIds(playlistId, profileRepo.activeProfileId().first(), "episode", ids).toSet()
    }

    /**
     * Only deletes the active profile's history rows of kind "series" for this playlist. No series
     * data is read or fetched.
     */
    suspend fun refreshSeries(playlistId: Long) {
        val profileId = profileRepo.activeProfileId().first()
        historyDao.clear(playlistId, profileId, "series")
    }

    /**
     * Reads the stored mode for this playlist, falling back to NAME when the map has no entry, and
     * writes it back. The when maps each mode to itself, so a playlist with no entry ends up with
     * NAME persisted.
     */
    suspend fun updateSortOrder(playlistId: Long) {
        val order = settings.dataStore.data.seriesSortModes()
            .map { modes -> modes[playlistId] }
            .map { mode -> mode ?: SeriesSortMode.NAME }
            .first()
        val sortMode = when (order) {
            SeriesSortMode.NAME -> SeriesSortMode.NAME
            SeriesSortMode.RATING -> SeriesSortMode.RATING
            SeriesSortMode.YEAR -> SeriesSortMode.YEAR
            SeriesSortMode.ADDED -> SeriesSortMode.ADDED
        }
        settings.setSeriesSortMode(playlistId, sortMode)
    }

    /**
     * Starts a sync only when no "series" sync-state row exists. It is launched in the sync
     * manager's scope, so this returns at once and a failed sync is not reported to the caller.
     */
    suspend fun loadSeries(playlistId: Long) {
        val syncState = syncStateDao.find(playlistId, "series")
        if (syncState == null) {
            seriesSync.scope.launch {
                seriesSync.syncSeries(playlistId)
            }
        }
    }

    suspend fun findEpisode(
        playlistId: Long,
        episodeId: Long
    ): CombinedBasicVodInfo? = episodeDao.find(playlistId, episodeId)?.let { stored ->
        MovieMapper.toVod(stored, null, null, false)
    }

    /**
     * getOrPut on a ConcurrentMap is atomic (putIfAbsent), so concurrent callers for the same key
     * share one Mutex.
     */
    suspend fun replaceSeriesEpisodes(playlistId: Long, seriesId: Long) {
        val key = playlistId to seriesId
        val mutex = mutexes.getOrPut(key) { Mutex() }
        mutex.withLock {
            val existingIds = episodeDao.getEpisodeIds(playlistId, seriesId)
            val seriesRow = seriesDao.find(playlistId, seriesId)
            // Checked inside the lock. A second caller that waited sees the first caller's rows or
            // detailsUpdatedAt and returns, so a series is fetched at most once after success.
            if (existingIds.isNotEmpty() || seriesRow?.detailsUpdatedAt != null) return

            val connection = playlistRepo.getConnection(playlistId)
            // A null result (every server failed or returned nothing) returns before anything is
            // written.
            val details = withServerFailover(connection.serverUrls, connection.activeServerIndex) { serverUrl ->
                api.getSeriesInfo(serverUrl, connection, seriesId)
            }.valueOrNull() ?: return

            // This timestamp becomes detailsUpdatedAt, which alone makes later calls skip the
            // fetch even if the server sent zero episodes.
            val now = System.currentTimeMillis()
            val info = details.info
            seriesDao.updateDetails(
                info.plot,
                info.cast,
                info.trailer,
                info.image,
                info.genre,
                now,
                playlistId,
                seriesId
            )

            // Every fetched episode is stored with 0L as its last field.
            val episodes = details.episodes.map { episode ->
                SeriesEpisodeEntity(
                    playlistId,
                    seriesId,
                    episode.id,
                    episode.title,
                    episode.containerExtension,
                    episode.season,
                    episode.episodeNum,
                    episode.plot,
                    episode.duration,
                    episode.cover,
                    episode.rating,
                    0L
                )
            }
            // Upserted before the delete, so rows the server still lists are kept while stale ones
            // go.
            if (episodes.isNotEmpty()) {
                episodeDao.upsertAll(episodes)
            }

            // -1 keeps the NOT IN list non-empty when the server returned no episodes.
            val keepIds = episodes.map { it.episodeId } + -1L
            // The placeholder count equals keepIds.size, so each bound id has a slot. For example,
            // two returned episodes give three ids and three placeholders.
            val query = StringBuilder("DELETE FROM series_episodes WHERE playlistId = ? AND seriesId = ? AND episodeId NOT IN (")
            SqlBuilderFactory.placeholders(keepIds.size, query)
            query.append(")")

            episodeDao.deleteWhere(query.toString(), playlistId, seriesId, keepIds)
        }
    }

    /**
     * The filter carries the profile, its access flag and, when restricted, the allowed category
     * ids used by the lookups below.
     */
    fun observeSeries(
        playlistId: Long
    ): Flow<ProfileFilter> =
        observeCategoryFilter(profileRepo, categorySettings, parentalControl, playlistId, "series")

    /**
     * Writes only ids whose state differs. For example, ids [1,2,3] with {2} already watched and
     * isWatched=true insert 1 and 3 and return Changed(2). Nothing to change still returns
     * Changed(0).
     */
    suspend fun filterEpisodeIds(playlistId: Long, episodeIds: List<Long>, isWatched: Boolean): WatchedUpdate {
        val profileId = profileRepo.activeProfileId().first()
        val now = System.currentTimeMillis()
        val watchedSet = watchedItemsDao.watchedIds(playlistId, profileId, "episode", episodeIds).toSet()
        val changedIds = if (isWatched) {
            episodeIds.filter { it !in watchedSet }
        } else {
            episodeIds.filter { it in watchedSet }
        }
        // Inserts or deletes run in one Room transaction, so a failure leaves none of this batch
        // applied. All inserts share the same timestamp.
        database.withTransaction {
            if (isWatched) {
                changedIds.forEach { episodeId ->
                    watchedItemsDao.insert(WatchedItem(playlistId, episodeId, profileId, now, "episode"))
                }
            } else {
                changedIds.forEach { episodeId ->
                    watchedItemsDao.delete(playlistId, profileId, "episode", episodeId)
                }
            }
        }
        return WatchedUpdate.Changed(changedIds.size)
    }

    /**
     * Finds other series that share the given series' category, year or genre. With none of the
     * three set there is nothing to match, so it returns empty.
     */
    suspend fun buildEpisodeItems(playlistId: Long, series: SeriesItem, limit: Int): List<SeriesItem> {
        if (series.categoryId == null && series.year == null && series.genre == null) return emptyList()
        val filter = observeSeries(playlistId).first()
        // A restricted profile with no allowed categories could see nothing, so the query is
        // skipped.
        if (filter.restricted && filter.allowedCategoryIds.isEmpty()) return emptyList()
        // Asks for twice the limit, capped at 48, to leave headroom for the category filter below.
        // For example, limit 10 fetches 20 and limit 30 fetches 48.
        val candidates = seriesDao.findSimilar(
            playlistId,
            series.seriesId,
            series.categoryId,
            series.year,
            series.genre,
            filter.accessFlag,
            filter.profileId,
            (limit * 2).coerceAtMost(48)
        )
        return candidates
            .filter { !filter.restricted || filter.allowedCategoryIds.contains(it.categoryId) }
            .take(limit)
            .map { MovieMapper.toSeriesItem(it) }
    }

    /**
     * Returns the first episode, in the DAO's stored order, that lies after the current position
     * and is unwatched by the active profile. For example, at S1E3 with S1E4 watched and S1E5
     * unwatched, S1E5 is returned. It returns null when no episode qualifies.
     */
    suspend fun findNextEpisode(
        playlistId: Long,
        seriesId: Long,
        currentSeason: Int,
        currentEpisode: Int
    ): CombinedBasicVodInfo? {
        val profileId = profileRepo.activeProfileId().first()
        val episodes = episodeDao.getEpisodesInOrder(playlistId, seriesId)
        if (episodes.isEmpty()) return null
        val watchedIds = watchedItemsDao.watchedIds(
            playlistId,
            profileId,
            "episode",
            episodes.map { it.episodeId }
        ).toSet()
        return episodes.firstOrNull { candidate ->
            (candidate.season > currentSeason ||
                (candidate.season == currentSeason && candidate.episodeNumber > currentEpisode)) &&
                candidate.episodeId !in watchedIds
        }?.let { stored ->
            MovieMapper.toVod(stored, null, null, false)
        }
    }

    suspend fun syncPlaybackProgress(
        playlistId: Long,
        profileId: Long,
        restrictToCategories: Boolean,
        allowedCategoryIds: List<String>,
        limit: Int
    ): List<ContinueWatchingItem> {
        // In-progress episodes are taken newest first and placed before watched ones. After
        // distinct, a series keeps the place of its first occurrence, so series with progress lead
        // the list.
        val inProgressIds = playbackProgressDao.getProgress(playlistId, profileId)
            .filter { it.kind == "episode" }
            .sortedByDescending { it.updatedAt }
            .map { it.streamId }
        val watchedIds = watchedItemsDao.getWatched(playlistId, profileId)
            .filter { it.kind == "episode" }
            .sortedByDescending { it.watchedAt }
            .map { it.streamId }

        val seriesIds = ArrayList<Long>()
        for (episodeId in inProgressIds + watchedIds) {
            // One lookup per episode. Episodes no longer stored are dropped silently.
            episodeDao.find(playlistId, episodeId)?.seriesId?.let { seriesIds.add(it) }
        }

        val items = ArrayList<ContinueWatchingItem>()
        // limit is applied before the filters below, so fewer than limit items can be returned.
        for (seriesId in seriesIds.distinct().take(limit)) {
            val series = seriesDao.find(playlistId, seriesId) ?: continue
            val seriesItem = MovieMapper.toSeriesItem(series)
            val categoryId = seriesItem.categoryId
            // Series without a category are always skipped. Otherwise, when restricted, the
            // category must be in the allowed list.
            if (categoryId == null || restrictToCategories && !allowedCategoryIds.contains(categoryId)) continue
            if (parentalControl.isCategoryLocked(profileId, playlistId, "series", categoryId, restrictToCategories)) continue
            val resume = findResumePoint(playlistId, seriesId)
            // A series whose resume point is a rewatch is left out of continue-watching.
            if (resume == null || resume.kind == ResumeKind.REWATCH) continue
            items.add(ContinueWatchingItem(resume.episode, seriesItem.name, resume.isResume, seriesItem.cover, resume.kind))
        }
        return items
    }

    suspend fun resolveStreamUrl(
        playlistId: Long,
        episodeId: Long
    ): PlaybackSource {
        val connection = playlistRepo.getConnection(playlistId)
        val profileId = profileRepo.activeProfileId().first()
        // The parental check runs before the episode row is read. error() throws
        // IllegalStateException, which callers receive instead of a source.
        if (parentalControl.isEpisodeLocked(profileId, playlistId, episodeId)) {
            error("Episode is PIN-locked")
        }
        val episode = episodeDao.find(playlistId, episodeId) ?: error("Episode $episodeId not found")
        val url = PlaybackUtils.buildEpisodeUrl(
            episodeId,
            connection.serverUrl(),
            connection.username,
            connection.password,
            episode.containerExtension
        )
        // The built URL must pass the allow-list before it is returned.
        if (!UrlAllowList.isAllowed(url)) {
            error("Stream URL rejected by allow-list")
        }
        // The flag passed third is true only for the exact extension "m3u8".
        return PlaybackSource(
            url,
            connection.userAgent,
            episode.containerExtension == "m3u8",
            episode.containerExtension,
            connection.headers()
        )
    }

    /**
     * Only removes this series' history row for the active profile. It never touches lock state.
     */
    suspend fun updateSeriesLock(
        playlistId: Long,
        seriesId: Long
    ) {
        val profileId = profileRepo.activeProfileId().first()
        historyDao.remove(playlistId, profileId, "series", seriesId)
    }

    /** An episode's saved progress for the active profile (the series detail asks to resume from it). */
    suspend fun episodeProgress(playlistId: Long, episodeId: Long): PlaybackProgressEntity? =
        playbackProgressDao.getProgress(playlistId, profileRepo.activeProfileId().first(), episodeId)

    /**
     * Gathers this profile's progress and watched rows for the series' episodes and lets
     * PlaybackUtils pick the target episode and kind.
     */
    suspend fun findResumePoint(
        playlistId: Long,
        seriesId: Long
    ): ResumePoint? {
        val profileId = profileRepo.activeProfileId().first()
        val episodes = episodeDao.getEpisodesInOrder(playlistId, seriesId)
        // Returning here also guarantees both IN lists below have at least one placeholder.
        if (episodes.isEmpty()) return null
        val episodeIds = episodes.map { it.episodeId }

        val progressQuery = StringBuilder("SELECT * FROM playback_progress WHERE playlistId = ? AND profileId = ? AND streamId IN (")
        SqlBuilderFactory.placeholders(episodeIds.size, progressQuery)
        progressQuery.append(")")
        // Progress rows are narrowed to kind "episode" in memory, after the query.
        val progress = playbackProgressDao.queryProgress(progressQuery.toString(), playlistId, profileId, episodeIds)
            .filter { it.kind == "episode" }
            .map { ProgressSnapshot(it.streamId, it.positionMs, it.durationMs) }

        val watchedQuery = StringBuilder("SELECT streamId, watchedAt FROM watched_items WHERE playlistId = ? AND profileId = ? AND kind = ? AND streamId IN (")
        SqlBuilderFactory.placeholders(episodeIds.size, watchedQuery)
        watchedQuery.append(")")
        val watched = watchedItemsDao.queryWatched(watchedQuery.toString(), playlistId, profileId, episodeIds)
            .map { WatchedSnapshot(it.streamId, it.watchedAt) }

        // Positions keep the DAO's episode order, which the resolver receives unchanged.
        val positions = episodes.map { EpisodePosition(it.season, it.episodeNumber, it.episodeId) }
        val resume = PlaybackUtils.resolveResumePoint(positions, progress, watched) ?: return null
        val episode = episodes.first { it.episodeId == resume.target.episodeId }
        // isResume is true only for RESUME. Other kinds pass through in the third field.
        return ResumePoint(
            MovieMapper.toVod(episode, null, null, false),
            resume.kind == ResumeKind.RESUME,
            resume.kind
        )
    }

    /**
     * True when the active profile's watched count for the season reaches the stored episode
     * count. For example, 10 stored and 10 watched gives true. An empty season gives false.
     */
    suspend fun hasEnoughEpisodes(playlistId: Long, seriesId: Long, season: Int): Boolean {
        val episodeCount = episodeDao.countSeasonEpisodes(playlistId, seriesId, season)
        if (episodeCount == 0) return false
        val profileId = profileRepo.activeProfileId().first()
        val watchedCount = watchedItemsDao.countWatchedInSeason(playlistId, profileId, seriesId, season)
        // ">=" also reads a count above the stored total as complete.
        return watchedCount >= episodeCount
    }

    /**
     * Each emission of stored rows is remapped, so the flow follows database changes.
     */
    fun observeSeriesEpisodes(
        playlistId: Long,
        seriesId: Long
    ): Flow<List<CombinedBasicVodInfo>> =
        episodeDao.observeEpisodes(playlistId, seriesId).map { episodes ->
            episodes.map { MovieMapper.toVod(it, null, null, false) }
        }

    suspend fun findEpisodeInfo(
        playlistId: Long,
        seriesId: Long
    ): SeriesItem? = seriesDao.find(playlistId, seriesId)?.let { stored ->
        MovieMapper.toSeriesItem(stored)
    }

    /**
     * Same rule as hasEnoughEpisodes, applied across the whole series: zero stored episodes gives
     * false, otherwise watched must reach the total.
     */
    suspend fun isSeriesLocked(playlistId: Long, seriesId: Long): Boolean {
        val episodeCount = episodeDao.countEpisodes(playlistId, seriesId)
        if (episodeCount == 0) return false
        val profileId = profileRepo.activeProfileId().first()
        val watchedCount = watchedItemsDao.countWatchedInSeries(playlistId, profileId, seriesId)
        return watchedCount >= episodeCount
    }

    /**
     * Marks or unmarks every stored episode of one season for the active profile.
     */
    suspend fun fetchSeasonEpisodes(
        playlistId: Long,
        seriesId: Long,
        season: Int,
        watched: Boolean
    ): WatchedUpdate {
        var episodeIds = episodeDao.getSeasonEpisodeIds(playlistId, seriesId, season)
        if (episodeIds.isEmpty()) {
            // A failed refresh falls back to whatever is stored.
            try {
                // The refresh returns early once any episode of the series is stored. A series
                // that has other seasons but not this one therefore gets no fetch and ends
                // Unchanged.
                replaceSeriesEpisodes(playlistId, seriesId)
            } catch (e: Throwable) {
            }
            episodeIds = episodeDao.getSeasonEpisodeIds(playlistId, seriesId, season)
            if (episodeIds.isEmpty()) return WatchedUpdate.Unchanged
        }
        return filterEpisodeIds(playlistId, episodeIds, watched)
    }

    /**
     * Marks or unmarks every stored episode of the series. A fetch is attempted only when the
     * series has no episodes stored.
     */
    suspend fun fetchEpisodes(
        playlistId: Long,
        seriesId: Long,
        watched: Boolean
    ): WatchedUpdate {
        var episodeIds = episodeDao.getEpisodeIds(playlistId, seriesId)
        if (episodeIds.isEmpty()) {
            // A failed refresh falls back to whatever is stored.
            try {
                replaceSeriesEpisodes(playlistId, seriesId)
            } catch (e: Throwable) {
            }
            episodeIds = episodeDao.getEpisodeIds(playlistId, seriesId)
            if (episodeIds.isEmpty()) return WatchedUpdate.Unchanged
        }
        return filterEpisodeIds(playlistId, episodeIds, watched)
    }

    /**
     * combine emits only after all three flows have emitted, then again whenever any of them
     * changes.
     */
    fun observeSeriesDetails(playlistId: Long): Flow<CombinedSeriesDetailInfo> =
        combine(
            syncStateDao.observe(playlistId, "series"),
            seriesSync.observeSyncing(playlistId),
            seriesDao.observeCount(playlistId)
        ) { syncState, syncing, count ->
            CombinedSeriesDetailInfo(syncState, syncing, count)
        }

    /**
     * Returns the new state: false after unmarking, true after marking.
     */
    suspend fun toggleWatched(playlistId: Long, episodeId: Long): Boolean {
        val profileId = profileRepo.activeProfileId().first()
        val current = watchedItemsDao.watchedIds(playlistId, profileId, "episode", listOf(episodeId)).isNotEmpty()
        if (current) {
            watchedItemsDao.delete(playlistId, profileId, "episode", episodeId)
            return false
        }
        watchedItemsDao.insert(WatchedItem(playlistId, episodeId, profileId, System.currentTimeMillis(), "episode"))
        // Marking watched also clears saved progress. Unmarking leaves any progress as it was.
        playbackProgressDao.clearProgress(playlistId, profileId, episodeId)
        return true
    }

    /**
     * Toggles the series as a favorite for the active profile and returns true when it was added.
     */
    suspend fun updateSeriesStatus(
        playlistId: Long,
        seriesId: Long
    ): Boolean {
        val profileId = profileRepo.activeProfileId().first()
        if (favoritesDao.isFavorite(playlistId, profileId, "series", seriesId)) {
            favoritesDao.remove(playlistId, profileId, "series", seriesId)
            return false
        }
        // A new favorite takes the next position for this playlist and profile.
        val position = favoritesDao.nextPosition(playlistId, profileId)
        favoritesDao.insert(
            FavoriteEntity(position, playlistId, profileId, seriesId, System.currentTimeMillis(), "series")
        )
        return true
    }
}
