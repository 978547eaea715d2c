/*
 * Pulls one playlist's series categories and series list from the server into the local database,
 * then marks unseen series as missing and deletes those missing too long. syncSeries takes a
 * per-playlist mutex and calls runSync. runSync wraps syncSeriesData in host failover, stores the
 * host that answered, and writes a SyncStateEntity for either success or failure. syncSeriesData
 * upserts categories, resets hidden flags, and streams series pages into seriesDao. It then
 * chooses between marking the unseen series or holding that back.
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
import kotlin.coroutines.coroutineContext
import unnamed.syncstate.series.SyncStateEntity

class SeriesSyncer(
    private val api: XtreamApiClient,
    private val store: PlaylistCache,
    settings: AppSettings,
    private val dao: CategoryDao,
    private val seriesDao: SeriesDao,
    private val retention: RetentionPolicy,
    private val backfillDao: BackfillDao,
    private val analytics: AnalyticsSink,
    private val tracker: SyncStatusTracker,
    private val database: BribevikDatabase,
    private val resolver: RangeRequester,
    dispatcher: CoroutineContexts
) {
    /**
     * Holds one Mutex per playlist id, created on first use and kept for the syncer's lifetime, so
     * two syncs of the same playlist run one after the other while different playlists run in
     * parallel.
     */
    private val locks = ConcurrentHashMap<Long, Mutex>()

    /** ServiceFactory case 21's argument order. */
    constructor(
        api: XtreamApiClient, store: PlaylistCache, playlists: EpgSource, categories: CatalogRepository,
        series: FlowQuery, episodes: RangeRequester, settings: AppSettings, analytics: AnalyticsSink,
        syncState: PageSource, database: BribevikDatabase, search: SearchIndexBackfiller, clock: CoroutineErrors,
    ) : this(api, store, settings, categories, series, search, playlists as BackfillDao, analytics, syncState, database, episodes, clock)

    /** JobRetryCoroutine's name for the locked series step. */
    suspend fun syncSeriesLocked(playlistId: Long, strict: Boolean) = syncSeries(playlistId, strict)

    /** Fetch series categories and the series list for one playlist, then prune anything stale. */
    suspend fun syncSeries(playlistId: Long, strict: Boolean = false) {
        // getOrPut on a ConcurrentMap stores at most one value per key, so concurrent callers for
        // the same playlist share one mutex.
        val mutex = locks.getOrPut(playlistId) { Mutex() }
        mutex.withLock {
            runSync(playlistId, strict)
        }
    }

    private suspend fun runSync(playlistId: Long, strict: Boolean) {
        // A missing playlist throws before the try block, so no sync state is written for it.
        val entry = store.getOrFetchEntry(playlistId) ?: error("Playlist $playlistId not found")
        val start = System.currentTimeMillis()
        try {
            val outcome = withHostFailover(entry.hosts, entry.preferredIndex) { serverUrl ->
                syncSeriesData(serverUrl, entry, strict)
            }
            // The host index is written only when a different host than the stored preference
            // answered.
            if (outcome.index != entry.preferredIndex) {
                store.updateIndex(playlistId, outcome.index)
            }
            val result = outcome.result
            val finishedAt = System.currentTimeMillis()
            // held is null when removals were applied, so both pending-removal counts become zero.
            val heldCount = result.held?.count ?: 0
            val heldTotal = result.held?.total ?: 0
            retention.indexSeriesTitles(playlistId)
            tracker.save(
                SyncStateEntity(
                    playlistId = playlistId,
                    kind = "series",
                    lastSuccessAt = finishedAt,
                    lastError = null,
                    itemCount = result.items,
                    pendingRemovalCount = heldCount,
                    pendingRemovalOf = heldTotal
                )
            )
            val ms = finishedAt - start
            val message = "sync series=${result.items} ms=$ms held=${result.held != null}"
            if (Log.isLoggable("BribevikPerf", Log.INFO)) {
                Log.println(Log.INFO, "BribevikPerf", message)
            }
        } catch (e: CancellationException) {
            // A real cancellation of this coroutine is passed on; any other one is treated as a database failure.
            if (!coroutineContext.isActive) {
                throw e
            }
            perfTrace.failure("sync_db_failed")
            val message = "sync series_failed sync_db_failed ms=" + (System.currentTimeMillis() - start)
            if (Log.isLoggable("BribevikPerf", Log.INFO)) {
                Log.println(Log.INFO, "BribevikPerf", message)
            }
            // Unlike the general failure branch below, this branch does not rethrow, so the caller
            // returns normally.
            tracker.markDbFailed(playlistId, "series")
        } catch (e: Exception) {
            // On failure the previous row's success time and counts are kept and only lastError
            // changes; with no previous row they become null and zeros.
            val previous = tracker.get(playlistId, "series")
            // A user-facing message wins; otherwise the exception message, or the class name when
            // the message is null, is redacted with the entry's credentials.
            val reason = userFacingError(e)
                ?: ErrorRedactor.redact(e.message ?: e.javaClass.simpleName, entry.credentials())
            tracker.save(
                SyncStateEntity(
                    playlistId,
                    "series",
                    previous?.lastSuccessAt,
                    reason,
                    previous?.itemCount ?: 0,
                    previous?.pendingRemovalCount ?: 0,
                    previous?.pendingRemovalOf ?: 0
                )
            )
            perfTrace.failure(reason)
            val message = "sync series_failed " + e.javaClass.simpleName + " ms=" +
                (System.currentTimeMillis() - start)
            if (Log.isLoggable("BribevikPerf", Log.INFO)) {
                Log.println(Log.INFO, "BribevikPerf", message)
            }
            // Rethrown after the state is saved, so the caller still sees the failure.
            throw e
        }
    }

    private suspend fun syncSeriesData(
        serverUrl: String,
        entry: PlaylistEntry,
        strict: Boolean
    ): SeriesSyncResult {
        val playlistId = entry.playlistId
        val kind = "series"
        val rawCategories = api.getSeriesCategories(serverUrl, entry.username, entry.password, entry.scheme)
        // Stored category hashes keyed by category key; the lookup is given the raw id as key and
        // an FNV hash per category, and its result is what gets upserted.
        val knownCategories = dao.loadHashes(playlistId, kind).associate { it.key to it.hash }
        val categoryIndex = ChannelIndex(knownCategories)
        val merge = categoryIndex.lookup(rawCategories, { it.id }, FnvHasher::of)
        if (merge.isNotEmpty()) {
            val categoryRows = merge.map { category ->
                category.toEntity(playlistId, kind)
            }
            dao.upsert(categoryRows)
        }
        // Hidden flags are cleared first and re-marked by name, so a category whose name no longer
        // matches loses its flag; markHidden is skipped when nothing matches.
        dao.clearHidden(playlistId, kind)
        rawCategories
            .filter { HiddenCategories.matches(it.name) }
            .map { it.id }
            .takeIf { it.isNotEmpty() }
            ?.let { dao.markHidden(playlistId, kind, it) }

        val knownSeries = seriesDao.loadHashes(playlistId).associate { it.id to it.hash }
        val seriesIndex = ChannelIndex(knownSeries)
        var count = 0
        // Series arrive in pages of 1000; count sums the page sizes, so it reports series
        // received, not rows changed.
        api.streamSeries(serverUrl, entry.username, entry.password, entry.scheme, 1000) { page ->
            count += page.size
            seriesDao.savePage(playlistId, page, seriesIndex)
        }
        val syncAt = System.currentTimeMillis()
        // stored and known both come from seriesIndex after every page was saved; known is the
        // number of hashes it was built with.
        val stored = seriesIndex.values()
        val known = seriesIndex.hashes.size
        // When too many known series are missing from a non-strict sync, removal is held back.
        val plan = when {
            // Example: known 1000, stored 400 gives 400 > 300, a CountPlan, and nothing is marked;
            // stored 200 gives a ListPlan that marks those 200. A strict sync, an empty stored
            // list, or no known series always gives a ListPlan.
            stored.isEmpty() || known == 0 || strict -> ListPlan(stored)
            stored.size > known * 0.3 -> CountPlan(stored.size, known)
            else -> ListPlan(stored)
        }
        val held = when (plan) {
            is ListPlan -> {
                // Each 500-id batch is marked in its own transaction, so a failure keeps the
                // batches already committed.
                for (batch in plan.items.chunked(500)) {
                    database.withTransaction {
                        seriesDao.markMissing(playlistId, batch, syncAt)
                    }
                }
                // Category deletion also runs in batches of 500, without a transaction, and only
                // on the ListPlan path.
                for (batch in categoryIndex.values().chunked(500)) {
                    dao.deleteMissing(playlistId, kind, batch)
                }
                null
            }
            is CountPlan -> plan
        }
        // Series missing for more than seven days are deleted.
        val cutoff = syncAt - 604_800_000L
        // This deletion runs on both plans, so series marked in earlier syncs still age out while
        // this run's removal is held.
        for (batch in seriesDao.idsMissingSince(playlistId, cutoff).chunked(500)) {
            database.withTransaction {
                seriesDao.deleteSeries(playlistId, batch)
            }
        }
        // held carries the CountPlan's counts into the sync state as pending removals.
        return SeriesSyncResult(count, held)
    }

    companion object {
        /** The worker's static form: the series step with its default (not strict). */
        @JvmStatic
        suspend fun runSync(syncer: SeriesSyncer, playlistId: Long) = syncer.syncSeries(playlistId)
    }
}

/** The database-failure record of a sync (MiscHelpers.recordSyncFailure under the series syncer's name). */
private suspend fun EpgStatusTracker.markDbFailed(playlistId: Long, kind: String) =
    MiscHelpers.recordSyncFailure(this, playlistId, kind)

/** Remembers the server that answered, so the next sync starts there. */
suspend fun PlaylistCache.updateIndex(playlistId: Long, index: Int) = setActiveHostIndex(playlistId, index)
