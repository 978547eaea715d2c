/*
 * Synchronises a playlist's programme guide from a URL into the Room database and records the
 * outcome. syncEpgSerialized takes a per-playlist lock and calls runEpgSync. runEpgSync picks the
 * override URL or tries the source's URLs, runs syncEpg, prunes old programmes and saves a status
 * row. syncEpg streams parsed channels and programmes through hash trackers and upserts the queued
 * rows in transactional batches. It then deletes rows the parse no longer produced unless a guard
 * blocks it. On failure the previous status counts are kept with an error message and the
 * exception is rethrown.
 */
package unnamed

import android.util.Log
import androidx.room.withTransaction
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import tv.bribevik.core.database.BribevikDatabase

class EpgSyncer(
    private val epgStore: EpgChannelWriter,
    private val channelSource: PlaylistCache,
    private val database: BribevikDatabase,
    private val playlistSource: BackfillDao,
    private val dispatchers: DispatcherSet,
    private val programmeCleaner: ProgrammeCleanerHolder,
    private val statusTracker: EpgStatusTracker,
    private val config: ConfigHolder,
    private val retention: RetentionPolicy,
    dependencies: CoroutineErrors,
) {

    /**
     * One Mutex per playlist id, created on first use; getOrPut on the concurrent map returns the
     * Mutex already stored, so concurrent callers for the same id share it.
     */
    private val mutexes = ConcurrentHashMap<Long, Mutex>()

    private val perfLog = AppLog

    suspend fun syncEpg(epgUrl: String, source: EpgSourceConfig, playlistId: Long): EpgSyncResult {
        // Seeded with the stored hash of every channel in the playlist; after the parse, keys
        // never marked seen count as stale.
        val channelTracker = StaleKeyTracker(
            dispatchers.channelHashes(playlistId).associate { it.epgChannelId to it.contentHash }
        )
        val programmeTracker = StaleKeyTracker(
            dispatchers.programmeHashes(playlistId).associate {
                // Programme keys include playlistId so they match the Triple built in the
                // programme callback; it is dropped again before deletion.
                Triple(playlistId, it.epgChannelId, it.startEpochSec) to it.contentHash
            }
        )
        var channelBatch = ArrayList<EpgChannelEntity>(1000)
        var programmeBatch = ArrayList<EpgProgrammeEntity>(1000)

        suspend fun flushChannels() {
            if (channelBatch.isEmpty()) return
            // The filled list goes to the upsert and a fresh list is assigned afterwards instead
            // of clearing it, so the upserted list is never mutated; if the transaction throws,
            // the exception ends the sync.
            val batch = channelBatch
            database.withTransaction {
                dispatchers.upsertChannels(batch)
            }
            channelBatch = ArrayList(1000)
        }

        suspend fun flushProgrammes() {
            if (programmeBatch.isEmpty()) return
            val batch = programmeBatch
            database.withTransaction {
                dispatchers.upsertProgrammes(batch)
            }
            programmeBatch = ArrayList(1000)
        }

        val parseResult = epgStore.parse(
            epgUrl,
            source.parseOption,
            { channel ->
                if (channelTracker.markSeen(channel.epgChannelId, channel.contentHash)) {
                    // Only entries for which markSeen returns true are queued, and the batch is
                    // written as soon as it reaches 1000 entries.
                    channelBatch.add(channel.toEntity(playlistId))
                    if (channelBatch.size >= 1000) flushChannels()
                }
            },
            { programme ->
                val key = Triple(playlistId, programme.epgChannelId, programme.startEpochSec)
                if (programmeTracker.markSeen(key, programme.contentHash)) {
                    programmeBatch.add(programme.toEntity(playlistId))
                    if (programmeBatch.size >= 1000) flushProgrammes()
                }
            },
        )
        // Writes the remaining partial batches, e.g. 2,350 queued channels leave 350 here after
        // two flushes of 1000.
        flushChannels()
        flushProgrammes()

        val staleChannels = channelTracker.unseenKeys()
        val staleProgrammes = programmeTracker.unseenKeys().map { it.second to it.third }
        val channelGuard = guardStaleDeletion(channelTracker.known.size, staleChannels, false)
        // If only the channel guard blocks, the reported count is every stale programme; when the
        // programme guard blocks, its own count is used.
        val programmeGuard = guardStaleDeletion(programmeTracker.known.size, staleProgrammes, false)
        // When either guard blocks, nothing stale is deleted and the blocked count is reported instead.
        val skippedDeletions = if (channelGuard is DeletionBlocked || programmeGuard is DeletionBlocked) {
            (programmeGuard as? DeletionBlocked)?.count ?: staleProgrammes.size
        } else {
            // Deletes go in chunks of 500 keys; programmes are grouped by channel id so each call
            // covers start times of one channel.
            for (chunk in staleChannels.chunked(500)) {
                dispatchers.deleteChannels(playlistId, chunk)
            }
            val staleByChannel = staleProgrammes.groupBy({ it.first }, { it.second })
            for ((epgChannelId, starts) in staleByChannel) {
                for (chunk in starts.chunked(500)) {
                    dispatchers.deleteProgrammes(playlistId, epgChannelId, chunk)
                }
            }
            0
        }

        // Runs after the upserts and any deletions, whether or not deletion was blocked.
        retention.rebuildSearchIndex(playlistId)
        return EpgSyncResult(
            programmesCreated = parseResult.channelCount,
            searchIndexRows = parseResult.programmeCount,
            cachedMappings = programmeTracker.known.size,
            skippedDeletions = skippedDeletions,
        )
    }

    suspend fun syncEpgSerialized(playlistId: Long) {
        val m = mutexes.getOrPut(playlistId) { Mutex() }
        // Unlocking in finally releases the lock even when the sync throws or is cancelled, so
        // later syncs of this playlist are not left waiting.
        m.lock()
        try {
            runEpgSync(playlistId)
        } finally {
            m.unlock()
        }
    }

    private suspend fun runEpgSync(playlistId: Long) {
        val source = channelSource.epgSource(playlistId)
        val overrideUrl = config.epgOverrideUrl(playlistId).first()
        // Without an override URL, a playlist of type M3U only gets a status with no error and
        // zero counts, and no parse runs.
        if (overrideUrl == null) {
            val playlist = playlistSource.findPlaylist(playlistId)
            if (playlist?.type == "M3U") {
                statusTracker.save(SyncStatus(playlistId, "epg", System.currentTimeMillis(), null, 0, 0, 0))
                return
            }
        }
        val start = System.currentTimeMillis()
        try {
            val result = if (overrideUrl == null) {
                // URLs are tried starting from the stored active index; when a different URL
                // succeeds, its index is saved so the next sync starts there.
                val attempt = tryEachUrl(source.urls, source.activeUrlIndex) { url ->
                    syncEpg(url, source, playlistId)
                }
                if (attempt.index != source.activeUrlIndex) {
                    channelSource.updateActiveEpgUrlIndex(playlistId, attempt.index)
                }
                attempt.value
            } else {
                coroutineScope { syncEpg(overrideUrl, source, playlistId) }
            }
            val finishedAt = System.currentTimeMillis()
            // Cutoffs are in epoch seconds: one day for the first cleanup, one hour for the second.
            dispatchers.deleteProgrammesEndedBefore(playlistId, finishedAt / 1000L - 86400L)
            programmeCleaner.deleteOlderThan(playlistId, finishedAt / 1000L - 3600L)
            statusTracker.save(
                SyncStatus(
                    playlistId,
                    "epg",
                    finishedAt,
                    null,
                    result.searchIndexRows,
                    result.skippedDeletions,
                    result.cachedMappings,
                )
            )
            val ms = finishedAt - start
            // The timing line is written only when the tag is loggable at INFO level.
            if (Log.isLoggable("BribevikPerf", Log.INFO)) {
                Log.i("BribevikPerf", "epg channels=${result.programmesCreated} programmes=${result.searchIndexRows} ms=$ms")
            }
        } catch (t: CancellationException) {
            throw t
        } catch (e: Exception) {
            // The failure status keeps the last success time and counts from the previous row, or
            // zeros when none exists, and the exception is rethrown after the warning.
            val previous = statusTracker.find(playlistId, "epg")
            val message = userFacingMessage(e)
                ?: formatSyncError(e.message ?: e.javaClass.simpleName, source.displayName())
            statusTracker.save(
                SyncStatus(
                    playlistId,
                    "epg",
                    previous?.lastSuccessAt,
                    message,
                    previous?.itemCount ?: 0,
                    previous?.skippedCount ?: 0,
                    previous?.storedCount ?: 0,
                )
            )
            perfLog.warn(message)
            throw e
        }
    }
}
