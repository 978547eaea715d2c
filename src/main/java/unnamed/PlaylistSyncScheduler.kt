/*
 * Schedules and watches background sync for a playlist. enqueueLiveSync queues a one-off worker
 * request under the unique name sync-live-<id>. schedulePeriodicSync queues a repeating one under
 * sync-live-periodic-<id>. startImmediateSync launches a retrying coroutine in the given scope.
 * Both queued requests use the network constraint built at construction. observeWorkState merges
 * the unique live work's info with the playlist's entry in workStates. The other members are type
 * and content lookups that turn any exception into false, and lazy accessors over the six injected
 * dependencies.
 */
package unnamed

import android.content.Context
import java.util.concurrent.TimeUnit
import androidx.work.OneTimeWorkRequest
import kotlinx.coroutines.CoroutineScope
import tv.bribevik.core.data.sync.PlaylistSyncWorker

class PlaylistSyncScheduler(
    @JvmField val context: Context,
    @JvmField val firstLazy: LazyDependency,
    @JvmField val secondLazy: LazyDependency,
    @JvmField val thirdLazy: LazyDependency,
    @JvmField val fourthLazy: LazyDependency,
    @JvmField val fifthLazy: LazyDependency,
    @JvmField val sixthLazy: LazyDependency,
    @JvmField val remoteSource: EpgSource,
    @JvmField val contentSource: PageSource,
    @JvmField val lifecycleHandler: DatabaseMigrationChain,
    @JvmField val scope: TaskScope,
) {

    /**
     * Tracked sync states, starting as an empty mapping; observeWorkState reads the playlist's
     * entry from it.
     */
    @JvmField val workStates: SharedState = CoroutineScopes.stateOf(EmptyMapping.EMPTY)

    // Sync work only runs while a network connection is available.
    @JvmField val constraints: SyncConstraints = SyncConstraints(
        NetworkRequirement(null), NetworkKind.CONNECTED,
        false, false, false, false, -1L, -1L,
        LinkedHashSet<Any?>().toSet(),
    )

    /**
     * Looked up on every access rather than stored.
     */
    val workManager: WorkQueue get() = WorkQueue.getInstance(context)

    fun enqueueLiveSync(playlistId: Long, allowLargeRemoval: Boolean) {
        val builder: SyncRequestBuilder = OneShotSyncRequestBuilder()
        val dataBuilder = InputDataBuilder(1)
        // The value comes first and the key second, e.g. put(7L, "playlist_id").
        dataBuilder.put(playlistId, "playlist_id")
        dataBuilder.put(allowLargeRemoval, "allow_large_removal")
        builder.spec.input = dataBuilder.build()
        builder.spec.constraints = constraints
        builder.backoffCriteriaSet = true
        builder.spec.backoffPolicy = BackoffMode.EXPONENTIAL
        // 30 seconds, kept between 10 seconds and 5 hours
        builder.spec.backoffDelay = 30_000L.coerceIn(10_000L, 18_000_000L)
        val workRequest = builder.build() as OneShotSyncRequest
        val uniqueWorkName = "sync-live-$playlistId"
        // E.g. enqueueLiveSync(7, true) enqueues under sync-live-7 with REPLACE; with false it
        // uses KEEP for that name.
        val policy = if (allowLargeRemoval) {
            ExistingWorkMode.REPLACE
        } else {
            ExistingWorkMode.KEEP
        }
        WorkChain(workManager, uniqueWorkName, policy, listOf(workRequest), 0).enqueue()
    }

    fun startImmediateSync(playlistId: Long) {
        // Launches ImmediateSyncTask with retry set to false in the scheduler's scope.
        CoroutineScopes.launch(scope, null, null, ImmediateSyncTask(playlistId, this, false, null), 3)
    }

    fun schedulePeriodicSync(playlistId: Long, intervalHours: Long) {
        // The interval in hours goes both to the builder's constructor and to withInterval.
        val builder: SyncRequestBuilder = PeriodicSyncRequestBuilder(PlaylistSyncWorker::class.java, intervalHours)
            .withInterval(intervalHours, TimeUnit.HOURS) as PeriodicSyncRequestBuilder
        val dataBuilder = InputDataBuilder(1)
        dataBuilder.put(playlistId, "playlist_id")
        builder.spec.input = dataBuilder.build()
        builder.spec.constraints = constraints
        val workRequest = builder.build() as PeriodicSyncRequest
        // For playlist 7 the name is sync-live-periodic-7, the same name cancelRefresh builds;
        // observeWorkState watches only sync-live-7.
        val uniqueWorkName = "$PERIODIC_WORK_TAG-$playlistId"
        workManager.enqueuePeriodic(uniqueWorkName, workRequest)
        lifecycleHandler.cancel(playlistId)
    }

    // --- The add flows' names (PlaylistCache, PlaylistImportCoroutine). ---
    fun syncNow(playlistId: Long) = startImmediateSync(playlistId)

    fun schedulePeriodic(playlistId: Long, intervalHours: Long) = schedulePeriodicSync(playlistId, intervalHours)

    fun scheduleRefresh(playlistId: Long, intervalHours: Long) = schedulePeriodicSync(playlistId, intervalHours)

    fun cancelRefresh(playlistId: Long) {
        // Cancels only the periodic work; a queued one-off sync-live-<id> request is left alone.
        workManager.cancelUniqueWork("$PERIODIC_WORK_TAG-$playlistId")
    }

    // --- JobRetryCoroutine's names: the running immediate syncs, and the syncers behind the lazy
    // dependencies (ServiceFactory passes them in the worker's order). ---
    val stateFlow get() = workStates
    /**
     * Each access builds a new Lazy. The cast runs at get(), so a dependency of another type
     * throws there rather than here.
     */
    val ioDispatcher get() = dagger.Lazy { firstLazy.get() as RadioStationSyncer }
    val networkDispatcher get() = dagger.Lazy { secondLazy.get() as VodSyncManager }
    val computeDispatcher get() = dagger.Lazy { thirdLazy.get() as SeriesSyncer }
    val databaseDispatcher get() = dagger.Lazy { fourthLazy.get() as EpgSyncer }
    val mainDispatcher get() = dagger.Lazy { fifthLazy.get() as PlaylistSyncer }
    val defaultDispatcher get() = dagger.Lazy { sixthLazy.get() as PortalSyncManager }

    /** The playlist's kind (its name is the stored type), null when the playlist is gone. */
    private suspend fun EpgSource.findPageInfo(playlistId: Long): PlaylistKind? =
        PlaylistKind.of((this as BackfillDao).findSource(playlistId)?.type)

    companion object {
        private const val PERIODIC_WORK_TAG = "sync-live-periodic"
    }

    /**
     * A missing playlist gives a null kind and so returns false, as does any exception from the
     * lookup.
     */
    suspend fun isStalker(playlistId: Long): Boolean = try {
        remoteSource.findPageInfo(playlistId)?.name == "STALKER"
    } catch (e: Exception) {
        false
    }

    suspend fun isM3u(playlistId: Long): Boolean = try {
        remoteSource.findPageInfo(playlistId)?.name == "M3U"
    } catch (e: Exception) {
        false
    }

    /**
     * True when the series page loads as non-null; an exception counts as false, the same as a
     * missing page.
     */
    suspend fun hasSeries(playlistId: Long): Boolean = try {
        contentSource.loadPage(playlistId, "series") != null
    } catch (e: Exception) {
        false
    }

    suspend fun hasVod(playlistId: Long): Boolean = try {
        contentSource.loadPage(playlistId, "vod") != null
    } catch (e: Exception) {
        false
    }

    /** Watches the unique live sync work of the playlist together with the tracked sync states. */
    fun observeWorkState(playlistId: Long): ContinFlow3 {
        val queue = workManager
        val uniqueWorkName = "sync-live-$playlistId"
        val specDao = queue.database.workSpecDao()
        val dispatcher = queue.taskExecutor.dispatcher
        // Query over the unique work name, tied to the four listed tables.
        val query = FlowQueries.createFlow(
            specDao.database, true,
            arrayOf("WorkTag", "WorkProgress", "workspec", "workname"),
            UniqueWorkQuery(uniqueWorkName, specDao, 24),
        )
        // Drops repeated work-info results and runs the upstream on the work queue's task executor
        // dispatcher.
        val workInfos = FlowContexts.flowOn(FlowOperators.distinctUntilChanged(TransformedFlow(query, 3)), dispatcher)
        // Combines the work infos with the playlist's tracked state and drops any emission equal
        // to the previous one.
        return FlowOperators.distinctUntilChanged(
            CombinedFlow(
                DerivedFlow(workInfos, 19),
                PlaylistStateFlow(workStates, playlistId),
                CombineStates(3, null),
            ),
        )
    }
}

/** The one-off sync request of the playlist worker. */
fun OneShotSyncRequestBuilder(): OneTimeWorkRequest.Builder = OneTimeWorkRequest.Builder(PlaylistSyncWorker::class.java)

/** startImmediateSync's body, launched in the scheduler's scope. */
class ImmediateSyncTask(
    private val playlistId: Long,
    private val scheduler: PlaylistSyncScheduler,
    private val retry: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    // Delegates to jobRetryCoroutine, passing the playlist id, the scheduler and the retry flag.
    override suspend fun invoke(scope: CoroutineScope) = scope.jobRetryCoroutine(playlistId, scheduler, retry)
}
