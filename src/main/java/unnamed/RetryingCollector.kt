package unnamed

import kotlin.coroutines.coroutineContext

/** Runs [action] on a guarded view of [downstream], then passes on to a chained instance. */
class KotlinRetryContinuation(public val downstream: FlowCollector2<Any?>, public val action: SuspendWorker) : FlowCollector2<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
    suspend fun collect() {
        // The guarded view is released afterwards even when action throws.
        val guarded = GuardedCollector(downstream, coroutineContext)
        try {
            action(guarded)
        } finally {
            guarded.release()
        }
        // Chained instances are collected only after this action finishes normally.
        if (downstream is KotlinRetryContinuation) downstream.collect()
    }
}
