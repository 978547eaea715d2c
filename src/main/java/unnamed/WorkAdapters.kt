/*
 * Adapts WorkManager's constraint, request, data and enqueue APIs to the names and argument orders
 * the sync scheduler uses. SyncConstraints builds Constraints from the network type and the flags.
 * PeriodicSyncRequestBuilder sets the repeat interval in hours. withInterval converts its interval
 * to milliseconds and writes it straight into the builder's work spec. The spec and
 * backoffCriteriaSet extensions reach builder internals through WorkSpecs. enqueuePeriodic uses
 * the UPDATE policy, so enqueuing an existing name changes that work's interval instead of adding
 * a second job.
 */
package unnamed

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow

/** PlaylistSyncScheduler's names for WorkManager (its request building is inlined). */
typealias SyncConstraints = Constraints
/**
 * Each alias only renames a type, so values pass between both names without conversion.
 */
typealias NetworkKind = NetworkType
typealias WorkQueue = WorkManagerImpl
typealias SyncRequestBuilder = WorkRequest.Builder<*, *>
typealias OneShotSyncRequest = OneTimeWorkRequest
typealias PeriodicSyncRequest = PeriodicWorkRequest
typealias PeriodicSyncRequestBuilder = PeriodicWorkRequest.Builder
typealias BackoffMode = BackoffPolicy
typealias ExistingWorkMode = ExistingWorkPolicy
typealias TaskScope = AppCoroutineScope
/**
 * dagger.Lazy resolves its value on the first get() and returns that same instance afterwards.
 */
typealias LazyDependency = dagger.Lazy<Any>

/** The playlist ids whose immediate sync is running. */
typealias SharedState = MutableStateFlow<Set<Long>>

/** The network request of the constraints (WorkManager's NetworkRequestCompat, internal to it); null = by network type only. */
class NetworkRequirement(val request: android.net.NetworkRequest?)

/** The scheduler's full Constraints constructor; the request form is WorkManager-internal, so the type decides. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SyncConstraints(
    requirement: NetworkRequirement,
    type: NetworkType,
    requiresCharging: Boolean,
    requiresDeviceIdle: Boolean,
    requiresBatteryNotLow: Boolean,
    requiresStorageNotLow: Boolean,
    triggerDelayMillis: Long,
    triggerMaxDelayMillis: Long,
    triggers: Set<*>,
): Constraints = Constraints(
    type, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow,
    triggerDelayMillis, triggerMaxDelayMillis, triggers as Set<Constraints.ContentUriTrigger>,
)

/**
 * Each read returns the builder's own spec, so a write through it, such as setPeriodic, changes
 * the request that build() produces.
 */
val WorkRequest.Builder<*, *>.spec: WorkSpec get() = WorkSpecs.spec(this)

var WorkRequest.Builder<*, *>.backoffCriteriaSet: Boolean
    get() = WorkSpecs.backoffCriteriaSet(this)
    set(value) = WorkSpecs.setBackoffCriteriaSet(this, value)

/** The scheduler's name for WorkSpec.backoffDelayDuration (milliseconds). */
var WorkSpec.backoffDelay: Long
    get() = backoffDelayDuration
    set(value) = setBackoffDelayDuration(value)

/** A periodic request repeating every [hours] hours. */
fun PeriodicSyncRequestBuilder(workerClass: Class<out androidx.work.ListenableWorker>, hours: Long): PeriodicWorkRequest.Builder =
    PeriodicWorkRequest.Builder(workerClass, hours, TimeUnit.HOURS)

/** The builder's repeat interval (the constructor's is the same; this form sets it again). */
fun PeriodicWorkRequest.Builder.withInterval(interval: Long, unit: TimeUnit): PeriodicWorkRequest.Builder =
    apply { spec.setPeriodic(unit.toMillis(interval)) }

/**
 * Shortcuts to the WorkManager instance's database and task executor.
 */
val WorkManagerImpl.database get() = workDatabase
val WorkManagerImpl.taskExecutor: TaskExecutor get() = workTaskExecutor
/**
 * The executor's dispatcher is the kind of value FlowContexts.flowOn takes for moving database
 * work.
 */
val TaskExecutor.dispatcher get() = taskCoroutineDispatcher

/** A playlist's periodic sync; an existing one takes the new interval. */
fun WorkManagerImpl.enqueuePeriodic(name: String, request: PeriodicWorkRequest) =
    enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.UPDATE, request)

/** Data.Builder as the scheduler fills it (value first, then key). */
class InputDataBuilder(@Suppress("UNUSED_PARAMETER") kind: Int) {
    // There is one Data.Builder per instance, and each put returns this so calls chain; a repeated
    // key keeps its last value.
    private val builder = Data.Builder()

    // The arguments arrive value first and are swapped into putLong's key, value order.
    fun put(value: Long, key: String) = apply { builder.putLong(key, value) }

    fun put(value: Boolean, key: String) = apply { builder.putBoolean(key, value) }

    fun build(): Data = builder.build()
}

/** Unique one-off work: enqueueUniqueWork(name, policy, requests). */
class WorkChain(
    private val workManager: WorkManagerImpl,
    private val name: String,
    private val policy: ExistingWorkPolicy,
    private val requests: List<OneTimeWorkRequest>,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) {
    /**
     * Enqueues the requests as one unique chain under name; policy decides what happens to
     * existing work of that name, e.g. KEEP leaves it and REPLACE cancels it.
     */
    fun enqueue() = workManager.enqueueUniqueWork(name, policy, requests)
}
