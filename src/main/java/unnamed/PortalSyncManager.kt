/*
 * Pulls a portal playlist's live channels and VOD movies into the local Room database and records
 * each sync's outcome. syncLiveLocked and syncVodLocked serialize work per playlist. syncLive and
 * syncVod then run refreshLiveCatalog or refreshVodCatalog through streamWithFallback, which
 * supplies the handshake result and retries once after an expired session. Each refresh upserts
 * changed categories and items page by page. It then either marks unseen items removed or holds
 * that step when too many vanished, and purges rows older than seven days. For live channels,
 * diffChannels and deleteOrphans move user data from vanished streams to matching new ones.
 */
package unnamed

import android.util.Log
import androidx.room.withTransaction
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tv.bribevik.core.database.BribevikDatabase
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import unnamed.syncstate.SyncStateEntity

class PortalSyncManager(
    val streamApi: PortalClient,
    val channelRepo: unnamed.PlaylistCache,
    val epgRepo: unnamed.EpgSource,
    val catalogRepo: unnamed.CatalogRepository,
    val liveRepo: unnamed.CacheRepository,
    val vodRepo: VodMovieDao,
    val scheduler: unnamed.ClockSource,
    val channelWriter: unnamed.GroupMemberRepository,
    val programWriter: unnamed.ProgramWriter,
    val cacheKeys: unnamed.CacheKeys,
    val clock: unnamed.ClockSource2,
    val prefs: AppSettings,
    val analytics: unnamed.AnalyticsSink,
    val syncGate: unnamed.CacheCleaner,
    val progressReporter: unnamed.ProgressReporter,
    val syncRecorder: unnamed.PageSource,
    val database: BribevikDatabase,
    val sessionStore: unnamed.SearchIndexBackfiller,
    val settings: unnamed.CoroutineErrors,
) {
    /**
     * One mutex per playlist id, created on first use and kept for this instance's life.
     * ConcurrentMap.getOrPut keeps a single mutex per id even when callers race, but only calls on
     * the same PortalSyncManager are serialized.
     */
    val liveLocks = ConcurrentHashMap<Long, Mutex>()
    /**
     * Kept apart from liveLocks, so a live sync and a VOD sync of one playlist can run at the same
     * time.
     */
    val vodLocks = ConcurrentHashMap<Long, Mutex>()

    /**
     * Applies rematches that an earlier held sync stored as pending. Every pending entry is read
     * and then cleared. Only entries whose old stream is stale now (in excluded) and was not
     * rematched in this run (not in blockedUrls) are moved. For example, pending {5→50, 6→60},
     * blockedUrls {5} and excluded {5, 6} keep only 6→60.
     */
    suspend fun pruneChannels(
        playlistId: Long,
        blockedUrls: Set<Long>,
        excluded: Set<Long>,
    ): Int {
        val pending = syncGate.getPendingStatsEntries(playlistId)
        syncGate.clearPending(playlistId)
        val keep = pending.filter { pendingStatsEntry ->
            pendingStatsEntry.oldStreamId !in blockedUrls && pendingStatsEntry.oldStreamId in excluded
        }
            .associate { pendingStatsEntry ->
                pendingStatsEntry.oldStreamId to pendingStatsEntry.newStreamId
            }
        return deleteOrphans(playlistId, keep)
    }

    /**
     * Caches the handshake result on the passed channel's resolvedUrl, so a later
     * streamWithFallback call on the same object skips the handshake.
     */
    suspend fun resolveStreamUrl(channel: ChannelInfo2): String {
        val onDemand = streamApi.handshake(
            baseUrl = channel.baseUrl,
            mac = channel.macAddress,
            serial = channel.serial,
            deviceId = channel.deviceId,
            token = channel.token,
        )
        channel.resolvedUrl = onDemand
        return onDemand
    }

    /**
     * Returns how many keep keys appear among the values previewTokens returns, not how many pairs
     * were moved. With keep {1→9, 2→8, 3→7} and previewTokens giving [2, 3], the result is 2. An
     * empty map returns 0 with no queries.
     */
    suspend fun deleteOrphans(playlistId: Long, keep: Map<Long, Long>): Int {
        if (keep.isEmpty()) return 0
        val existing = processInChunks(keep.keys.toList()) { chunkIds ->
            channelWriter.previewTokens(playlistId, chunkIds)
        }.toSet()
        val entries = progressReporter.awaitPending()
            .map { pending -> pending.id }
            .ifEmpty { listOf(0L) }
        // All moves share one transaction, so if any moveUserData call throws, none of the pairs
        // is committed.
        database.withTransaction {
            for ((oldId, newId) in keep) {
                sessionStore.moveUserData(playlistId, oldId, newId, entries)
            }
        }
        return existing.intersect(keep.keys).size
    }

    /**
     * Keeps each query's id list at 500 or fewer and concatenates the results in order. For
     * example, 1201 ids make calls of 500, 500 and 201. Empty input never calls block.
     */
    suspend fun <T, R> processInChunks(
        items: List<T>,
        block: suspend (List<T>) -> List<R>,
    ): List<R> {
        if (items.isEmpty()) return emptyList()
        return items.chunked(500).flatMap { chunk -> block(chunk) }
    }

    /**
     * Keeps the last good state for this playlist and phase: lastSyncEpochMs and every counter are
     * copied from the previous row, or 0 when there is none. Only lastError is replaced.
     */
    suspend fun reportSyncFailure(
        playlistId: Long,
        phase: String,
        channel: ChannelInfo2,
        error: Exception,
        startedAt: Long,
    ) {
        val previous = syncRecorder.loadPage(playlistId, phase)
        // The exception's own code wins. Otherwise a key is built from the message, or the class
        // name when the message is null, together with the channel's sensitiveValues().
        val lastError = error.errorCodeOf()
            ?: SyncKeyFactory.keyFor(error.message ?: error.javaClass.simpleName, channel.sensitiveValues())
        syncRecorder.save(
            SyncStateEntity(
                playlistId = playlistId,
                phase = phase,
                lastSyncEpochMs = previous?.lastSyncEpochMs,
                lastError = lastError,
                itemCount = previous?.itemCount ?: 0,
                pendingOrphansCount = previous?.pendingOrphansCount ?: 0,
                orphansTotal = previous?.orphansTotal ?: 0,
                pendingRematchMatched = previous?.pendingRematchMatched ?: 0,
                pendingRematchTotal = previous?.pendingRematchTotal ?: 0,
                rematchedCount = previous?.rematchedCount ?: 0,
                purgedUserDataCount = previous?.purgedUserDataCount ?: 0,
            )
        )
        Diagnostics.logger.warn(lastError)
        // startedAt is taken by the caller before its try block, so the elapsed time includes the
        // handshake and any retry.
        val message = "sync stalker_failed ${error.javaClass.simpleName} ms=${System.currentTimeMillis() - startedAt}"
        // The perf line is printed only when the "BribevikPerf" tag is loggable at INFO.
        if (Log.isLoggable("BribevikPerf", Log.INFO)) {
            Log.println(Log.INFO, "BribevikPerf", message)
        }
    }

    /**
     * Pairs stale streams that still carry user data with newly appeared ones. Callers pass the
     * stale ids as allChannels, the ids seen this sync as liveShowingCacheItem and the ids known
     * before paging as blockedUrls. For example, take stale [10, 11, 12], memberStreamIds {10},
     * reminders {11}, seen {10, 20} and known {10, 11, 12}. The new ids are {20}, and rows 10 and
     * 11 are matched against row 20.
     */
    suspend fun diffChannels(
        playlistId: Long,
        allChannels: ArrayList<Long>,
        liveShowingCacheItem: HashSet<Long>,
        blockedUrls: Set<Long>,
    ): DiffResult {
        if (allChannels.isEmpty()) {
            return DiffResult(emptyMap(), 0, 0)
        }
        // Removed streams that still carry user data of some kind
        val unchanged = processInChunks(allChannels) { chunk ->
            channelWriter.memberStreamIds(playlistId, chunk)
        }.toSet()
        val nullToken = processInChunks(allChannels) { chunk ->
            programWriter.reminderStreamIds(playlistId, chunk)
        }.toSet()
        val notInstalled = processInChunks(allChannels) { chunk ->
            cacheKeys.streamIdsWithData(playlistId, chunk)
        }.toSet()
        val timeshift = processInChunks(allChannels) { chunk ->
            scheduler.scheduledStreamIds(playlistId, chunk)
        }.toSet()
        val pendingDownloads = processInChunks(allChannels) { chunk ->
            analytics.watchedStreamIds(playlistId, chunk)
        }.toSet()
        // A stale stream found in none of the five sets is never offered for matching.
        val withDownloadState = unchanged + nullToken + notInstalled + timeshift + pendingDownloads
        if (withDownloadState.isEmpty())
            return DiffResult(emptyMap(), 0, 0)
        // Streams seen in this sync that were not known before
        val orphans = liveShowingCacheItem - blockedUrls
        if (orphans.isEmpty())
            return DiffResult(emptyMap(), 0, unchanged.size)

        val previousRows = processInChunks(withDownloadState.toList()) { chunk ->
            liveRepo.staleMatchRows(playlistId, chunk)
        }
        val orphanList = orphans.toList()
        val candidateRows = processInChunks(orphanList) { chunk ->
            liveRepo.activeMatchRows(playlistId, chunk)
        }
        val matched = StreamMatcher.match(
            previousRows.map { row -> MatchCandidate(row.streamId, row.name, row.number, row.categoryId) },
            candidateRows.map { row -> MatchCandidate(row.streamId, row.name, row.number, row.categoryId) },
        )
        // With matches {10→20, 11→21} and memberStreamIds {10}, the result is (matches, 1, 1).
        return DiffResult(matched, unchanged.intersect(matched.keys).size, unchanged.size)
    }

    /**
     * A second call for the same playlist waits until the first finishes.
     */
    suspend fun syncLiveLocked(
        playlistId: Long,
        forceSync: Boolean,
    ): Unit = liveLocks.getOrPut(playlistId) { Mutex() }.withLock { syncLive(playlistId, forceSync) }

    /**
     * syncLive passes the handshake result as portal and forceSync as filterPolicy. The indexes
     * are rebuilt from stored hashes on each call, so a retry sees whatever an earlier attempt
     * already wrote.
     */
    suspend fun refreshLiveCatalog(
        playlistId: Long,
        first: ChannelInfo2,
        portal: String,
        filterPolicy: Boolean,
    ): LiveSyncResult {
        val kind = "live"
        val baseUrl = first.baseUrl
        val token = first.token
        val genres = streamApi.fetchGenres(baseUrl, portal,
            first.macAddress, first.serial, first.deviceId, token)
        val categories = genres.map { genre -> Category(genre.id, genre.title, null, genre.alias) }
        val categoryIndex = ChannelIndex(
            catalogRepo.getCategoryHashes(playlistId, kind).associate { row -> row.externalId to row.hash }
        )
        val changedCategories = categoryIndex.changed(
            categories,
            { category -> category.id },
            { category -> ContentFingerprint.of(category) },
        )
        if (changedCategories.isNotEmpty()) {
            catalogRepo.upsertCategories(changedCategories.map { category -> category.toCategoryEntity(playlistId, kind) })
        }
        // Flags are cleared for the whole kind and set again from this fetch, so a category whose
        // title no longer matches AdultFilter loses its flag. takeIf skips markAdult when no title
        // matches.
        catalogRepo.clearAdultFlags(playlistId, kind)
        val adultIds = categories.filter { category -> AdultFilter.matches(category.title) }
            .map { category -> category.id }
            .takeIf { ids -> ids.isNotEmpty() }
        if (adultIds != null) {
            catalogRepo.markAdult(playlistId, kind, adultIds)
        }

        val channelIndex = ChannelIndex(
            liveRepo.getStreamHashes(playlistId).associate { row -> row.streamId to row.hash }
        )
        // Read before any upsert, so channels new in this sync are missing here. That lets
        // diffChannels find them as seenIds minus knownIds.
        val knownIds = liveRepo.getStreamIds(playlistId).toSet()
        val seenIds = HashSet<Long>()
        var total = 0
        var fetched = 0
        var page = 1
        while (true) {
            if (page > 5000) {
                throw PortalException("Portal paging never ended")
            }
            // A null page fails the whole sync, while an empty items list ends paging normally.
            val response = streamApi.fetchChannelsPage(baseUrl, portal, first.macAddress,
                first.serial, first.deviceId, token, page, fetched)
                ?: throw PortalException("Truncated response")
            val items = response.items
            if (items.isEmpty()) break
            val channels = items.map { item ->
                LiveChannel(item.id, item.name, item.number, item.logo, item.cmd, item.genreId,
                    item.archive, item.archiveDays, null, item.censored, false)
            }
            total += channels.size
            fetched += channels.size
            for (channel in channels) {
                seenIds.add(channel.id)
            }
            val changedChannels = channelIndex.changed(
                channels,
                { channel -> channel.id },
                { channel -> ContentFingerprint.of(channel) },
            )
            // Each page commits in its own transaction, so a failure on a later page keeps the
            // earlier pages.
            if (changedChannels.isNotEmpty()) {
                val entities = changedChannels.map { channel -> channel.toChannelEntity(playlistId) }
                database.withTransaction { liveRepo.upsertChannels(playlistId, entities) }
            }
            // With totalPages 3, pages 1, 2 and 3 are fetched.
            if (page >= response.totalPages) break
            page++
        }

        val now = settings.currentTimeMillis()
        val staleIds = channelIndex.unseenKeys()
        val diff = diffChannels(playlistId, staleIds, seenIds, knownIds)
        val knownCount = channelIndex.known.size
        // Hold the removal when more than 30% of the known channels vanished
        val decision = if (staleIds.isNotEmpty() && knownCount != 0 && !filterPolicy) {
            // No hold when nothing is stale, no channels were known, or filterPolicy is true. With
            // 100 known channels, 31 stale gives 31 > 30.0 and a hold, while 30 stale proceeds.
            if (staleIds.size > knownCount * 0.3) SyncHold(staleIds.size, knownCount) else SyncProceed(staleIds)
        } else {
            SyncProceed(staleIds)
        }
        var rematchedCount: Int
        var pendingMatched = 0
        var pendingTotal = 0
        val held: SyncHold?
        when (decision) {
            is SyncProceed -> {
                for (chunk in decision.staleIds.chunked(500)) {
                    database.withTransaction { liveRepo.markRemoved(playlistId, chunk, now) }
                }
                for (chunk in categoryIndex.unseenKeys().chunked(500)) {
                    catalogRepo.removeOrphanCategories(playlistId, kind, chunk)
                }
                // User data moves only when the sync proceeds. Without filterPolicy, rematches
                // left pending by earlier held syncs are dropped. With it, pruneChannels applies
                // them and its count is added.
                rematchedCount = deleteOrphans(playlistId, diff.rematched)
                if (!filterPolicy) {
                    syncGate.clearPending(playlistId)
                } else {
                    rematchedCount += pruneChannels(playlistId, diff.rematched.keys, staleIds.toSet())
                }
                held = null
            }
            is SyncHold -> {
                // A held sync moves nothing and leaves stale channels and categories untouched.
                // Its matches are stored as pending, and only a later filterPolicy run applies
                // them.
                if (diff.rematched.isNotEmpty()) {
                    syncGate.insertPending(
                        diff.rematched.map { (oldId, newId) -> PendingRematchEntity(playlistId, oldId, newId) }
                    )
                }
                rematchedCount = 0
                pendingMatched = diff.matchedCount
                pendingTotal = diff.totalCount
                held = decision
            }
        }

        var purged = 0
        // Removed channels are purged after 7 days
        val cutoff = now - 604800000L
        // Purge runs on both branches. purged sums the per-chunk counts that liveRepo.purge
        // returns.
        val expired = liveRepo.getRemovedBefore(playlistId, cutoff)
        for (chunk in expired.chunked(500)) {
            database.withTransaction { purged += liveRepo.purge(playlistId, chunk) }
        }
        return LiveSyncResult(total, held, rematchedCount, pendingMatched, pendingTotal, purged)
    }

    /**
     * A missing playlist entry throws before the try block, so no failure is recorded for it. If
     * syncEpgFor throws after the success row is saved, the catch writes a failure over that row,
     * keeping its lastSyncEpochMs.
     */
    suspend fun syncLive(
        playlistId: Long,
        forceSync: Boolean,
    ) {
        val firstChannel = channelRepo.getStalkerEntry(playlistId) ?: throw PortalException("Playlist $playlistId not found")
        val startTime = System.currentTimeMillis()
        try {
            val result = streamWithFallback(firstChannel) { token ->
                refreshLiveCatalog(playlistId, firstChannel, token, forceSync)
            }
            val finishedAt = System.currentTimeMillis()
            val held = result.held
            sessionStore.indexLiveTitles(playlistId)
            syncRecorder.save(
                SyncStateEntity(
                    playlistId = playlistId,
                    phase = "live",
                    lastSyncEpochMs = finishedAt,
                    lastError = null,
                    itemCount = result.channelCount,
                    pendingOrphansCount = held?.count ?: 0,
                    orphansTotal = held?.knownCount ?: 0,
                    pendingRematchMatched = if (held != null) result.pendingMatched else 0,
                    pendingRematchTotal = if (held != null) result.pendingTotal else 0,
                    rematchedCount = result.rematchedCount,
                    purgedUserDataCount = result.purgedCount,
                )
            )
            epgRepo.syncEpgFor(playlistId, finishedAt)
            val message = "sync channels=${result.channelCount} ms=${finishedAt - startTime} held=${result.held != null}"
            if (Log.isLoggable("BribevikPerf", Log.INFO)) {
                Log.println(Log.INFO, "BribevikPerf", message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            reportSyncFailure(playlistId, "live", firstChannel, e, startTime)
            throw e
        }
    }

    suspend fun syncVodLocked(playlistId: Long, forceSync: Boolean = false): Unit =
        vodLocks.getOrPut(playlistId) { Mutex() }.withLock { syncVod(playlistId, forceSync) }

    /**
     * Runs the same category, paging, hold and purge steps as refreshLiveCatalog, with the
     * handshake result passed as verb. It tracks no seen ids and does no rematching, so a hold
     * stores nothing pending.
     */
    suspend fun refreshVodCatalog(
        playlistId: Long,
        first: ChannelInfo2,
        verb: String,
        filterPolicy: Boolean,
    ): VodSyncResult {
        val kind = "vod"
        val baseUrl = first.baseUrl
        val token = first.token
        val categories = streamApi.getCategories(baseUrl, verb, first.macAddress,
            first.serial, first.deviceId, token)
        val categoryIndex = ChannelIndex(
            catalogRepo.getCategoryHashes(playlistId, kind).associate { row -> row.externalId to row.hash }
        )
        val changedCategories = categoryIndex.changed(
            categories,
            { category -> category.id },
            ContentFingerprint::of,
        )
        if (changedCategories.isNotEmpty()) {
            catalogRepo.upsertCategories(changedCategories.map { category -> category.toCategoryEntity(playlistId, kind) })
        }
        catalogRepo.clearAdultFlags(playlistId, kind)
        val adultIds = categories.filter { category -> AdultFilter.matches(category.title) }
            .map { category -> category.id }
            .takeIf { ids -> ids.isNotEmpty() }
        if (adultIds != null) {
            catalogRepo.markAdult(playlistId, kind, adultIds)
        }

        val movieIndex = ChannelIndex(
            vodRepo.getMovieHashes(playlistId).associate { row -> row.streamId to row.hash }
        )
        var total = 0
        var fetched = 0
        var page = 1
        while (true) {
            if (page > 5000) {
                throw PortalException("Portal paging never ended", 0)
            }
            val response = streamApi.fetchVodPage(baseUrl, verb, first.macAddress,
                first.serial, first.deviceId, token, page, fetched)
                ?: throw PortalException("Truncated response", 0)
            val items = response.items
            if (items.isEmpty()) break
            val movies = items.map { item ->
                VodMovie(item.censored, item.id, item.rating, item.year, item.addedAt,
                    item.name, item.categoryId, item.cmd, item.posterUrl)
            }
            total += movies.size
            fetched += movies.size
            val changedMovies = movieIndex.changed(
                movies,
                { movie -> movie.id },
                ContentFingerprint::of,
            )
            if (changedMovies.isNotEmpty()) {
                val entities = changedMovies.map { movie -> movie.toVodEntity(playlistId) }
                database.withTransaction { vodRepo.upsertMovies(playlistId, entities) }
            }
            if (page >= response.totalPages) break
            page++
        }

        // The removal stamp and the purge cutoff both come from this one reading of the system
        // clock.
        val now = System.currentTimeMillis()
        val staleIds = movieIndex.unseenKeys()
        val knownCount = movieIndex.known.size
        // Hold the removal when more than 30% of the known movies vanished
        val decision = if (staleIds.isNotEmpty() && knownCount != 0 && !filterPolicy) {
            // With 200 known movies, 61 stale gives a hold and 60 proceeds.
            if (staleIds.size > knownCount * 0.3) SyncHold(staleIds.size, knownCount) else SyncProceed(staleIds)
        } else {
            SyncProceed(staleIds)
        }
        val held: SyncHold?
        when (decision) {
            is SyncProceed -> {
                for (chunk in decision.staleIds.chunked(500)) {
                    database.withTransaction { vodRepo.markRemoved(playlistId, chunk, now) }
                }
                for (chunk in categoryIndex.unseenKeys().chunked(500)) {
                    catalogRepo.removeOrphanCategories(playlistId, kind, chunk)
                }
                held = null
            }
            is SyncHold -> held = decision
        }

        // Removed movies are purged after 7 days
        val cutoff = now - 604800000L
        val expired = vodRepo.getRemovedBefore(playlistId, cutoff)
        for (chunk in expired.chunked(500)) {
            // Purge counts are not kept; VodSyncResult carries only the movie count and the hold.
            database.withTransaction { vodRepo.purge(playlistId, chunk) }
        }
        return VodSyncResult(total, held)
    }

    /**
     * Follows syncLive but rebuilds the movie title index, saves no rematch counts and runs no EPG
     * sync.
     */
    suspend fun syncVod(
        playlistId: Long,
        forceSync: Boolean,
    ) {
        val firstChannel = channelRepo.getStalkerEntry(playlistId) ?: throw PortalException("Playlist $playlistId not found")
        val startTime = System.currentTimeMillis()
        try {
            val result = streamWithFallback(firstChannel) { token ->
                refreshVodCatalog(playlistId, firstChannel, token, forceSync)
            }
            val finishedAt = System.currentTimeMillis()
            val held = result.held
            sessionStore.indexMovieTitles(playlistId)
            syncRecorder.save(
                SyncStateEntity(
                    playlistId = playlistId,
                    phase = "vod",
                    lastSyncEpochMs = finishedAt,
                    lastError = null,
                    itemCount = result.movieCount,
                    pendingOrphansCount = held?.count ?: 0,
                    orphansTotal = held?.knownCount ?: 0,
                )
            )
            val message = "sync vod=${result.movieCount} ms=${finishedAt - startTime} held=${result.held != null}"
            if (Log.isLoggable("BribevikPerf", Log.INFO)) {
                Log.println(Log.INFO, "BribevikPerf", message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            reportSyncFailure(playlistId, "vod", firstChannel, e, startTime)
            throw e
        }
    }

    /**
     * Passes player the cached resolvedUrl, or a fresh handshake result when it is null. A second
     * SessionExpiredException, or any other exception, goes to the caller.
     */
    suspend fun <T> streamWithFallback(
        primary: ChannelInfo2,
        player: suspend (String) -> T,
    ): T {
        val onDemand = primary.resolvedUrl ?: resolveStreamUrl(primary)
        try {
            return player(onDemand)
        } catch (e: SessionExpiredException) {
            // The cached session was rejected; handshake again and retry once
        }
        return player(resolveStreamUrl(primary))
    }

    /**
     * syncVodStatic goes through syncVodLocked, so it waits behind any VOD sync already running
     * for that playlist.
     */
    companion object {
        /** The worker's static form: the VOD step of a Stalker playlist, not forced. */
        @JvmStatic
        suspend fun syncVodStatic(syncer: PortalSyncManager, playlistId: Long) = syncer.syncVodLocked(playlistId)
    }
}

/** Moves one renumbered stream's user data for the given profiles (ProgramWriter.applyRematches). */
suspend fun SearchIndexBackfiller.moveUserData(playlistId: Long, oldId: Long, newId: Long, profileIds: List<Long>) {
    // Builds a new ProgramWriter over the receiver's database on each call and passes it a
    // one-entry map. deleteOrphans calls this once per pair inside its withTransaction block.
    ProgramWriter(database).applyRematches(playlistId, mapOf(oldId to newId), profileIds)
}
