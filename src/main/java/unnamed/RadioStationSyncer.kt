/*
 * Pulls a playlist's live categories and streams from a remote host into the local database, with
 * one sync per playlist at a time. runLocked serialises the work and hands off to performSync.
 * performSync picks a host through withHostFailover, runs syncChannels and writes a "live"
 * SyncStatus row whether the sync succeeds or fails. syncChannels updates rows by content hash,
 * then either soft-deletes stale rows or holds them, as decideStaleDeletion decides, and purges
 * rows deleted more than seven days earlier. computeDiff, collectChangedItems and seenLiveIds find
 * and apply old-to-new stream id rematches; reconcile, applyIdChanges and purge run the same steps
 * under other names.
 */
package unnamed

import android.util.Log
import androidx.room.withTransaction
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tv.bribevik.core.database.BribevikDatabase

class RadioStationSyncer(
    val apiService: XtreamApiClient,
    val remoteSource: PlaylistCache,
    val database: BribevikDatabase,
    val clock: BackfillDao,
    val scope: CategoryDao,
    val stationStore: ChannelUrlSource,
    val syncDao: EpgStatusTracker,
    val stationCache: CacheKeys,
    val playlistStore: ClockSource2,
    val settings: ClockSource,
    val lockProvider: GroupMemberRepository,
    val retryPolicy: ProgramWriter,
    val channelSource: CacheCleaner,
    val metadataSource: ProgressReporter,
    val dispatcher: BookmarkDao,
    val clientConfig: RetentionPolicy,
    val errorReporter: CoroutineErrors
) {
    /**
     * One Mutex per playlist id, created on first use and never removed;
     * ConcurrentHashMap.getOrPut stores at most one, so concurrent callers for the same id share
     * it.
     */
    val mutexes = ConcurrentHashMap<Long, Mutex>()

    /**
     * Syncs of the same playlist run one after another, while different playlists can sync at
     * once. A kotlinx Mutex is not reentrant, so calling this for the same id from inside
     * performSync would suspend forever.
     */
    suspend fun runLocked(playlistId: Long, force: Boolean) {
        val mutex = mutexes.getOrPut(playlistId) { Mutex() }
        mutex.withLock {
            performSync(playlistId, force)
        }
    }

    suspend fun performSync(playlistId: Long, force: Boolean) {
        val session = remoteSource.getSession(playlistId)
        val start = System.currentTimeMillis()
        try {
            // The block is run against a host string; outcome pairs the value with the index of
            // the host that produced it.
            val outcome = withHostFailover(session.hosts, session.activeHostIndex) { host ->
                syncChannels(host, session, force)
            }
            // The active host is saved only when failover moved away from the stored one, so later
            // syncs start from the host that worked.
            if (outcome.hostIndex != session.activeHostIndex) {
                remoteSource.setActiveHostIndex(playlistId, outcome.hostIndex)
            }
            val result = outcome.value
            val now = System.currentTimeMillis()
            val hold = result.channelHold
            clientConfig.indexLiveTitles(playlistId)
            // Held, moved and referenced counts are written as zero unless the channel decision
            // was a hold; the error field is null on success.
            syncDao.upsert(
                SyncStatus(
                    playlistId,
                    "live",
                    now,
                    null,
                    result.channelCount,
                    hold?.existingCount ?: 0,
                    hold?.staleCount ?: 0,
                    if (hold != null) result.movedCount else 0,
                    if (hold != null) result.referencedCount else 0,
                    result.rematchedCount,
                    result.purgedCount
                )
            )
            clock.setLastSyncedAt(playlistId, now)
            val duration = now - start
            val message = "sync channels=${result.channelCount} radio=${result.radioCount} ms=$duration" +
                " held=${result.channelHold != null} radioHeld=${result.radioHold != null}"
            // The timing line is written only when the BribevikPerf tag is loggable at INFO.
            if (Log.isLoggable("BribevikPerf", Log.INFO)) {
                Log.i("BribevikPerf", message)
            }
        } catch (e: CancellationException) {
            // Only a cancellation of this coroutine itself is passed on unchanged
            if (!coroutineContext.isActive) throw e
            // The coroutine is still active here, so the cancellation came from inside the sync.
            // It is recorded as a database failure and swallowed, not rethrown.
            AppLog.w("sync_db_failed")
            val message = "sync channels_failed sync_db_failed ms=" + (System.currentTimeMillis() - start)
            if (Log.isLoggable("BribevikPerf", Log.INFO)) {
                Log.i("BribevikPerf", message)
            }
            failDbSync(syncDao, playlistId, "live")
        } catch (e: Exception) {
            // The previous row is read first, so lastSuccessAt and every count from the last good
            // run survive; with no earlier row, lastSuccessAt is null and the counts are zero.
            val previous = syncDao.get(playlistId, "live")
            // A friendly message is used when one exists. Otherwise the raw message, or the class
            // name when the message is null, goes through Redactor with the session's sensitive
            // values.
            val error = friendlyErrorMessage(e)
                ?: Redactor.redact(e.message ?: e.javaClass.simpleName, session.sensitiveValues())
            syncDao.upsert(
                SyncStatus(
                    playlistId,
                    "live",
                    previous?.lastSuccessAt,
                    error,
                    previous?.channelCount ?: 0,
                    previous?.heldExistingCount ?: 0,
                    previous?.heldStaleCount ?: 0,
                    previous?.movedCount ?: 0,
                    previous?.referencedCount ?: 0,
                    previous?.rematchedCount ?: 0,
                    previous?.purgedCount ?: 0
                )
            )
            AppLog.w(error)
            val message = "sync channels_failed ${e.javaClass.simpleName} ms=${System.currentTimeMillis() - start}"
            if (Log.isLoggable("BribevikPerf", Log.INFO)) {
                Log.i("BribevikPerf", message)
            }
            // The exception is rethrown only after the status row is saved, so the caller still
            // sees the failure.
            throw e
        }
    }

    /**
     * The steps run in order: categories, streams, the stale decision, then the purge. Each
     * HashIndex starts with the stored hashes; keys still left in remainingKeys after streaming
     * are treated as stale.
     */
    suspend fun syncChannels(baseUrl: String, session: PlaybackSession, force: Boolean): XtreamLiveResult {
        val playlistId = session.id
        val type = "live"
        val categories = apiService.getLiveCategories(baseUrl, session.username, session.password, session.userAgent)
        val categoryHashes = HashIndex(scope.getCategoryHashes(playlistId, type).associate { it.id to it.hash })
        // Each fetched category's contentHash is compared with the stored hash for its id, and
        // only the returned categories are upserted.
        val changedCategories = categoryHashes.changedItems(categories, { it.id }, { it.contentHash() })
        if (changedCategories.isNotEmpty()) {
            scope.upsertCategories(changedCategories.map { it.toEntity(playlistId, type) })
        }
        // Flags are cleared and then set again for names matching CategoryFilter, so a category
        // that stops matching loses its flag; with no match, flagCategories is not called.
        scope.clearFlags(playlistId, type)
        categories.filter { CategoryFilter.matches(it.name) }
            .map { it.id }
            .takeIf { it.isNotEmpty() }
            ?.let { scope.flagCategories(playlistId, type, it) }

        val channelHashes = HashIndex(stationStore.getStreamHashes(playlistId).associate { it.streamId to it.hash })
        val radioHashes = HashIndex(dispatcher.getStreamHashes(playlistId).associate { it.streamId to it.hash })
        // These are the stored stream ids from before any upsert in this run, and computeDiff
        // compares seenIds against them.
        val existingIds = stationStore.getStreamIds(playlistId).toSet()

        var channelCount = 0
        var radioCount = 0
        val seenIds = HashSet<Long>()
        // Streams arrive in batches of 1000. Each batch goes to both the channel store and the
        // radio store, and every stream id lands in seenIds whatever its kind.
        apiService.streamLiveStreams(baseUrl, session.username, session.password, session.userAgent, 1000) { batch ->
            for (stream in batch) seenIds.add(stream.streamId)
            channelCount += stationStore.upsertChanged(playlistId, batch, channelHashes)
            radioCount += dispatcher.upsertChanged(playlistId, batch, radioHashes)
        }

        // This clock, not System.currentTimeMillis, stamps the soft deletes and sets the purge
        // cutoff.
        val now = errorReporter.currentTimeMillis()
        val staleChannelIds = channelHashes.remainingKeys()
        val staleRadioIds = radioHashes.remainingKeys()
        // The diff is computed before any markDeleted call in this run, after all stream batches
        // have been upserted.
        val diff = computeDiff(playlistId, staleChannelIds, seenIds, existingIds)
        // Channels and radio get separate decisions from their stored counts, their stale ids and
        // force. Radio rows are soft-deleted only when the channel decision is DeleteStale as
        // well.
        val channelDecision = decideStaleDeletion(channelHashes.hashes.size, staleChannelIds, force)
        val radioDecision = decideStaleDeletion(radioHashes.hashes.size, staleRadioIds, force)
        val radioHold = radioDecision as? HoldStale

        var rematchedCount = 0
        var movedCount = 0
        var referencedCount = 0
        val channelHold: HoldStale? = when (channelDecision) {
            is DeleteStale -> {
                // Each 500-id chunk runs in its own transaction, so a failure partway through
                // leaves the earlier chunks marked.
                for (chunk in channelDecision.staleIds.chunked(500)) {
                    database.withTransaction {
                        stationStore.markDeleted(playlistId, chunk, now)
                    }
                }
                if (radioDecision is DeleteStale) {
                    for (chunk in staleRadioIds.chunked(500)) {
                        dispatcher.markDeleted(playlistId, chunk, now)
                    }
                }
                // Category ids never returned as changed stay in remainingKeys and are deleted
                // only on this delete path.
                for (chunk in categoryHashes.remainingKeys().chunked(500)) {
                    scope.deleteCategories(playlistId, type, chunk)
                }
                // This run's matches are applied at once. With force, pending rematches from
                // earlier held runs are applied as well; without it they are discarded.
                rematchedCount = seenLiveIds(playlistId, diff.matches)
                if (force) {
                    rematchedCount += collectChangedItems(playlistId, diff.matches.keys, staleChannelIds.toSet())
                } else {
                    channelSource.deleteForProvider(playlistId)
                }
                null
            }
            is HoldStale -> {
                // Stale rows are kept; the found matches are stored for a later run
                if (diff.matches.isNotEmpty()) {
                    // These PendingRematch rows wait until a later forced delete run reads them
                    // through collectChangedItems.
                    channelSource.insertAll(
                        diff.matches.map { (oldId, newId) -> PendingRematch(playlistId, oldId, newId) }
                    )
                }
                // Moved and referenced counts are reported only on the hold path; the delete path
                // leaves them at zero.
                movedCount = diff.movedCount
                referencedCount = diff.referencedCount
                channelDecision
            }
        }

        // Purge rows soft-deleted more than seven days ago
        var purgedCount = 0
        // 604,800,000 ms is 7 × 24 × 3600 × 1000. For example, now = 1,000,000,000,000 gives a
        // cutoff of 999,395,200,000.
        val cutoff = now - 604_800_000L
        // The purge runs on both paths. Channel chunks are transactional and add to purgedCount,
        // while radio deletions are neither.
        for (chunk in stationStore.getDeletedBefore(playlistId, cutoff).chunked(500)) {
            database.withTransaction {
                purgedCount += stationStore.purge(playlistId, chunk)
            }
        }
        for (chunk in dispatcher.getDeletedBefore(playlistId, cutoff).chunked(500)) {
            dispatcher.deleteStreams(playlistId, chunk)
        }
        return XtreamLiveResult(
            channelCount,
            radioCount,
            channelHold,
            radioHold,
            rematchedCount,
            movedCount,
            referencedCount,
            purgedCount
        )
    }

    /**
     * Stale ids that any of five sources still reference are matched against ids seen now but
     * absent from the stored ids. For example, with stale [5,6] where only 5 is referenced, seen
     * {7,8} and stored {5,6,8}, candidate 5 is matched against 7; a match {5→7} gives moved 1 and
     * referenced 1.
     */
    suspend fun computeDiff(
        playlistId: Long,
        channelIds: ArrayList<Long>,
        seenIds: Set<Long>,
        existingIds: Set<Long>
    ): DiffResult {
        if (channelIds.isEmpty()) return DiffResult(emptyMap(), 0, 0)
        val liveStreamIds = runInChunks(channelIds) { chunk ->
            stationCache.referencedStreamIds(playlistId, chunk)
        }.toSet()
        val vodStreamIds = runInChunks(channelIds) { chunk ->
            playlistStore.referencedStreamIds(playlistId, chunk)
        }.toSet()
        val seriesIds = runInChunks(channelIds) { chunk ->
            settings.referencedStreamIds(playlistId, chunk)
        }.toSet()
        val episodeStreamIds = runInChunks(channelIds) { chunk ->
            lockProvider.referencedStreamIds(playlistId, chunk)
        }.toSet()
        val episodeSeriesIds = runInChunks(channelIds) { chunk ->
            retryPolicy.referencedStreamIds(playlistId, chunk)
        }.toSet()
        val allNewIds = liveStreamIds + vodStreamIds + seriesIds + episodeStreamIds + episodeSeriesIds
        if (allNewIds.isEmpty()) return DiffResult(emptyMap(), 0, 0)
        val removedOldIds = seenIds - existingIds
        // When no id is new there is nothing to match against, but the count of referenced live
        // ids is still returned.
        if (removedOldIds.isEmpty()) return DiffResult(emptyMap(), 0, liveStreamIds.size)
        val newPositions = runInChunks(allNewIds.toList()) { chunk ->
            stationStore.getMatchCandidates(playlistId, chunk)
        }
        val oldPositions = runInChunks(removedOldIds.toList()) { chunk ->
            stationStore.getMatchCandidates(playlistId, chunk)
        }
        val allPositions = matchStreams(
            newPositions.map { MatchCandidate(it.streamId, it.name, it.categoryId, it.epgChannelId) },
            oldPositions.map { MatchCandidate(it.streamId, it.name, it.categoryId, it.epgChannelId) }
        )
        // Only keys that stationCache reported as referenced count as moved; matches found through
        // the other four sources are applied without being counted.
        val channelMoved1 = liveStreamIds.intersect(allPositions.keys)
        return DiffResult(allPositions, channelMoved1.size, liveStreamIds.size)
    }

    /**
     * All pending rematches for the playlist are read and then deleted, whatever happens next. The
     * ones kept have an old id not matched this run but stale now, and a new id that is still
     * stored. For example, pending {3→9, 4→10} with 3 stale and unmatched, 4 not stale, and 9
     * stored applies only 3→9.
     */
    suspend fun collectChangedItems(playlistId: Long, matchedIds: Set<Long>, staleIds: Set<Long>): Int {
        val matches = channelSource.getUnresolvedForProvider(playlistId)
        channelSource.deleteForProvider(playlistId)
        if (matches.isEmpty()) return 0

        val candidates = matches.filter { it.oldStreamId !in matchedIds && it.oldStreamId in staleIds }

        val confirmedIds = stationStore.getStreamIds(playlistId).toSet()
        val validDrifts = candidates.filter { it.newStreamId in confirmedIds }

        val ok = validDrifts.map { (it.oldStreamId to it.newStreamId) }.toMap()
        return seenLiveIds(playlistId, ok)
    }

    /**
     * Input is split into chunks of 500 and the results are joined in order. Duplicates across
     * chunks are kept, so callers that need a set call toSet.
     */
    suspend fun <T : Any> runInChunks(input: List<Long>, block: suspend (List<Long>) -> List<T>): List<T> {
        if (input.isEmpty()) return emptyList()
        val out = ArrayList<T>()
        for (chunk in input.chunked(500)) out += block(chunk)
        return out
    }

    /**
     * The return value counts the old ids that stationCache reported as referenced before the
     * rematch was applied. For example, ids {5→7, 6→9} with only 5 referenced returns 1.
     */
    suspend fun seenLiveIds(playlistId: Long, ids: Map<Long, Long>): Int {
        if (ids.isEmpty()) return 0

        val oldIds = ids.keys.toList()
        val referenced = runInChunks(oldIds) { chunk ->
            stationCache.referencedStreamIds(playlistId, chunk)
        }.toSet()
        val profileIds = metadataSource.getAll().map { it.id }
        // With no profiles, the rematch is applied under profile id 0 so it is not skipped.
        val targetProfiles = if (profileIds.isEmpty()) listOf(0L) else profileIds
        database.withTransaction {
            retryPolicy.applyRematches(playlistId, ids, targetProfiles)
        }
        val moved = referenced.intersect(ids.keys)
        return moved.size
    }

    // The M3U syncer's names for the rematch steps above.
    suspend fun reconcile(playlistId: Long, staleIds: List<Long>, seenIds: Set<Long>, existingIds: Set<Long>): DiffResult =
        computeDiff(playlistId, ArrayList(staleIds), seenIds, existingIds)

    suspend fun applyIdChanges(playlistId: Long, idChanges: Map<Long, Long>): Int = seenLiveIds(playlistId, idChanges)

    /**
     * This delegates to collectChangedItems: pending rematches are read, cleared and applied, and
     * soft-deleted stream rows are not touched.
     */
    suspend fun purge(playlistId: Long, matchedIds: Set<Long>, staleIds: Set<Long>): Int =
        collectChangedItems(playlistId, matchedIds, staleIds)
}

/** The database-failure record of a sync (MiscHelpers.recordSyncFailure under the live syncer's name). */
private suspend fun failDbSync(store: EpgStatusTracker, playlistId: Long, kind: String) =
    MiscHelpers.recordSyncFailure(store, playlistId, kind)
