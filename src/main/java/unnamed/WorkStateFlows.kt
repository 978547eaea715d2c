/*
 * Builds a flow telling whether a playlist is refreshing. FlowQueries reads the unique work's rows
 * from WorkSpecDao by name, TransformedFlow turns them into WorkInfos, and DerivedFlow keeps the
 * first one's state. FlowContexts and FlowOperators apply flowOn and distinctUntilChanged.
 * PlaylistStateFlow turns the shared set of running playlist ids into a Boolean. CombinedFlow
 * joins both sides with CombineStates and emits only after each side has emitted at least once.
 */
package unnamed

import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * PlaylistSyncScheduler.observeWorkState's pieces: WorkManager's getWorkInfosForUniqueWorkFlow
 * (inlined there) combined with the playlist's immediate sync.
 */
typealias ContinFlow3 = Flow<Any?>

/** The unique work's rows (the generated WorkSpecDao query the scheduler inlined). */
class UniqueWorkQuery(val name: String, val dao: WorkSpecDao, @Suppress("UNUSED_PARAMETER") kind: Int)

/** The generated DAO's database: the DAO runs its own observed query, so it stands for it. */
val WorkSpecDao.database: WorkSpecDao get() = this

/**
 * The DAO's own flow query for the work name is returned as is; db, inTransaction and tables play
 * no part.
 */
object FlowQueries {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun createFlow(db: Any?, inTransaction: Boolean, tables: Array<String>, query: UniqueWorkQuery): Flow<List<WorkSpec.WorkInfoPojo>> =
        query.dao.getWorkStatusPojoFlowForName(query.name)
}

/**
 * flowOn moves the upstream work, such as the database query, onto the given dispatcher. The
 * collector keeps its own context.
 */
object FlowContexts {
    @JvmStatic
    fun <T> flowOn(flow: Flow<T>, dispatcher: CoroutineDispatcher): Flow<T> = flow.flowOn(dispatcher)
}

/**
 * Equal values in a row emit once, e.g. RUNNING then RUNNING gives a single RUNNING.
 */
object FlowOperators {
    @JvmStatic
    fun <T> distinctUntilChanged(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}

/** The rows as WorkInfos. */
class TransformedFlow(source: Flow<List<WorkSpec.WorkInfoPojo>>, @Suppress("UNUSED_PARAMETER") kind: Int) :
    Flow<List<WorkInfo>> by source.map({ rows -> rows.map { it.toWorkInfo() } })

/** The state of the unique work (null when none is queued). */
class DerivedFlow(source: Flow<List<WorkInfo>>, @Suppress("UNUSED_PARAMETER") kind: Int) :
    Flow<WorkInfo.State?> by source.map({ infos -> infos.firstOrNull()?.state })

/** Whether the playlist's immediate sync is running. */
class PlaylistStateFlow(states: Flow<Set<Long>>, playlistId: Long) :
    Flow<Boolean> by states.map({ playlistId in it })

/** combine(first, second, transform). */
class CombinedFlow(first: Flow<*>, second: Flow<*>, transform: suspend (Any?, Any?) -> Any?) :
    Flow<Any?> by combine(first, second, { a, b -> transform(a, b) })

/** The playlist is refreshing while its sync work runs or its immediate sync does. */
class CombineStates(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (Any?, Any?) -> Any? {
    // Examples: RUNNING with false gives true, ENQUEUED with true gives true, and a null state
    // with false gives false. running must equal true exactly, so null counts as not running.
    override suspend fun invoke(state: Any?, running: Any?): Any? = state == WorkInfo.State.RUNNING || running == true
}
