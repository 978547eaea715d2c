/*
 * Pulls a playlist's VOD categories and movies from its server into the local database, then
 * records the outcome as a per-playlist "vod" sync status. syncVod holds a per-playlist mutex
 * around fetchAndStoreVod, which runs syncCategories through server failover, remembers which
 * server answered, rebuilds movie title search data and writes the status row. syncCategories
 * diffs categories and movies against stored hashes, streams movies in pages, and either marks
 * vanished movies removed or holds the deletion back when too many vanished at once. Failures keep
 * the previous success data in the status row and are rethrown, except a database-side
 * cancellation, which is recorded and swallowed.
 */
package unnamed

import android.util.Log
import androidx.room.withTransaction
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tv.bribevik.core.database.BribevikDatabase
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.coroutineContext

/**
 * The per-playlist mutex map lives on the instance, so mutual exclusion only holds while every
 * caller shares this one instance.
 */
@Singleton
class VodSyncManager @Inject constructor(
    val remoteSource: XtreamApiClient,
    val playlistCache: PlaylistCache,
    playlistRepository: PlaylistRepository,
    val categoryDao: CatalogRepository,
    val vodMovieDao: VodMovieDao,
    val appSettings: AppSettings,
    val analyticsSink: AnalyticsSink,
    val syncLogDao: PageSource,
    val database: BribevikDatabase,
    val searchIndexBackfiller: SearchIndexBackfiller,
    syncNotifier: CoroutineErrors,
) {
    // One lock per playlist so that syncs of the same playlist never overlap.
    val mutexes = ConcurrentHashMap<Long, Mutex>()

    private val syncLogger = AppLog

    /**
     * Plain syncs are never forced, so the mass-deletion guard in syncCategories stays on.
     */
    suspend fun syncVod(playlistId: Long) = syncVod(playlistId, false)

    suspend fun syncVod(playlistId: Long, force: Boolean) {
        // getOrPut on a ConcurrentMap goes through putIfAbsent, so racing callers end up with the
        // same Mutex. Entries are never removed. The Mutex is not reentrant, so code inside this
        // block must not call syncVod for the same playlist.
        mutexes.getOrPut(playlistId) { Mutex() }.withLock {
            fetchAndStoreVod(playlistId, force)
        }
    }

    suspend fun fetchAndStoreVod(playlistId: Long, force: Boolean) {
        val playlist = playlistCache.getPlaylist(playlistId)
        val startedAt = System.currentTimeMillis()
        try {
            val outcome = withServerFailover(playlist.serverUrls, playlist.activeServerIndex) { baseUrl ->
                syncCategories(baseUrl, playlist, force)
            }
            // Storing the index of the server that answered makes the next sync start there. The
            // write is skipped when the stored index is already correct.
            if (outcome.serverIndex != playlist.activeServerIndex) {
                playlistCache.setActiveServer(playlistId, outcome.serverIndex)
            }
            val visibleMovies = outcome.value
            val finishedAt = System.currentTimeMillis()
            val held = visibleMovies.held
            searchIndexBackfiller.indexMovieTitles(playlistId)
            // On success, lastSuccessAt becomes finishedAt and the error is cleared. The held
            // counts are zero whenever the deletion was applied.
            syncLogDao.upsert(
                SyncStatus(
                    playlistId,
                    "vod",
                    finishedAt,
                    null,
                    visibleMovies.count,
                    held?.removedCount ?: 0,
                    held?.totalCount ?: 0,
                )
            )
            val elapsedMs = finishedAt - startedAt
            val message = "sync vod=${visibleMovies.count} ms=$elapsedMs held=${visibleMovies.held != null}"
            if (Log.isLoggable("BribevikPerf", Log.INFO)) {
                Log.println(Log.INFO, "BribevikPerf", message)
            }
        } catch (e: CancellationException) {
            // A cancelled caller's exception is rethrown so coroutine cancellation still
            // propagates. Otherwise it is logged and recorded but not rethrown.
            if (!coroutineContext.isActive) throw e
            // Still active: the cancellation came from the database layer, not from the caller.
            syncLogger.warn("sync_db_failed")
            val message = "sync vod_failed sync_db_failed ms=${System.currentTimeMillis() - startedAt}"
            if (Log.isLoggable("BribevikPerf", Log.INFO)) {
                Log.println(Log.INFO, "BribevikPerf", message)
            }
            syncLogDao.markCancelled(playlistId, "vod")
        } catch (e: Exception) {
            // The previous row is read first so a failure keeps the last success time and counts.
            // With no previous row, the time is null and the counts are 0.
            val previous = syncLogDao.get(playlistId, "vod")
            // A described error takes precedence. Otherwise the message, or the class name when
            // there is none, is passed through the redactor with the playlist's sensitive values.
            val error = describeSyncError(e)
                ?: Redactor.redact(e.message ?: e.javaClass.simpleName, playlist.sensitiveValues())
            syncLogDao.upsert(
                SyncStatus(
                    playlistId,
                    "vod",
                    previous?.lastSuccessAt,
                    error,
                    previous?.itemCount ?: 0,
                    previous?.heldRemoved ?: 0,
                    previous?.heldTotal ?: 0,
                )
            )
            syncLogger.warn(error)
            val message = "sync vod_failed ${e.javaClass.simpleName} ms=${System.currentTimeMillis() - startedAt}"
            if (Log.isLoggable("BribevikPerf", Log.INFO)) {
                Log.println(Log.INFO, "BribevikPerf", message)
            }
            // The status row is written before rethrowing, so callers see the failure and the
            // stored error together.
            throw e
        }
    }

    suspend fun syncCategories(baseUrl: String, session: PlaybackSession, force: Boolean): SyncResult2 {
        val playlistId = session.id
        val type = "vod"

        val fetched = remoteSource.getVodCategories(baseUrl, session.username, session.password, session.userAgent)
        val categoryHashes = HashDiff(
            categoryDao.getCategoryHashes(playlistId, type).associate { it.categoryId to it.hash }
        )
        // Only categories whose hash is new or different are re-inserted. Unchanged ones cause no
        // write.
        val changed = categoryHashes.changed(fetched, { it.id }, CategoryHash::of)
        if (changed.isNotEmpty()) {
            categoryDao.insertAll(changed.map { category -> category.movieMapper(playlistId, type) })
        }
        // Visibility is reset before marking, so a category that becomes hidden drops out. When no
        // fetched category is visible, markVisible is skipped and everything stays reset.
        categoryDao.resetVisibility(playlistId, type)
        fetched.filter { category -> CategoryFilter.isVisible(category.name) }
            .map { category -> category.id }
            .takeIf { it.isNotEmpty() }
            ?.let { ids -> categoryDao.markVisible(playlistId, type, ids) }

        val movieHashes = HashDiff(
            vodMovieDao.getMovieHashes(playlistId).associate { it.streamId to it.hash }
        )
        var movieCount = 0
        // Movies arrive in pages of 1000. movieCount counts every streamed movie, visible or not.
        remoteSource.streamVodMovies(baseUrl, session.username, session.password, session.userAgent, 1000) { page ->
            movieCount += page.size
            vodMovieDao.upsertPage(playlistId, page, movieHashes)
        }

        val now = System.currentTimeMillis()
        val staleMovieIds = movieHashes.unseen()
        val knownMovieCount = movieHashes.known.size
        // Hold back deletion when more than 30% of the known movies vanished at once, unless forced.
        val plan = if (staleMovieIds.isNotEmpty() && knownMovieCount != 0 && !force) {
            if (staleMovieIds.size > knownMovieCount * 0.3) {
                DeletionHeld(staleMovieIds.size, knownMovieCount)
            } else {
                DeletionAllowed(staleMovieIds)
            }
        } else {
            DeletionAllowed(staleMovieIds)
        }
        val held = when (plan) {
            is DeletionAllowed -> {
                // Each 500-id chunk gets its own transaction. Unseen categories are deleted only
                // on this path, so a held sync also keeps them.
                for (chunk in plan.ids.chunked(500)) {
                    database.withTransaction { vodMovieDao.markRemoved(playlistId, chunk, now) }
                }
                for (chunk in categoryHashes.unseen().chunked(500)) {
                    categoryDao.deleteCategories(playlistId, type, chunk)
                }
                null
            }
            is DeletionHeld -> plan
        }

        // Movies marked as removed more than 7 days ago are purged.
        val cutoff = now - 604800000L
        // The purge runs even when deletion is held. It only touches movies already marked removed
        // before the cutoff.
        for (chunk in vodMovieDao.getExpiredMovieIds(playlistId, cutoff).chunked(500)) {
            database.withTransaction { vodMovieDao.deleteMovies(playlistId, chunk) }
        }
        return SyncResult2(movieCount, held)
    }

    companion object {
        /** The worker's static form: the VOD step with its default (not forced). */
        @JvmStatic
        suspend fun syncVodDefault(syncer: VodSyncManager, playlistId: Long) = syncer.syncVod(playlistId)
    }
}

/** The database-failure record of a sync (MiscHelpers.recordSyncFailure under the VOD syncer's name). */
private suspend fun EpgStatusTracker.markCancelled(playlistId: Long, kind: String) =
    MiscHelpers.recordSyncFailure(this, playlistId, kind)
