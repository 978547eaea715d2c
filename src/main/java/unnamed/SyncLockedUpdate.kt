/*
 * Counts how many collectors observe each tracked table index and syncs when the set of observed
 * tables may have changed. It then forwards invalidation events to the collector and, when
 * collection stops, releases its counts again.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class SyncLockedUpdate(
    private val owner: SyncOwner,
    private val indices: IntArray,
    private val forceRefresh: Boolean,
    private val keys: Array<String>,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val state = owner.lockState
        val shouldSync: Boolean
        state.lock.lock()
        try {
            var shouldNotify = false
            for (idx in indices) {
                // A count rising from 0 to 1 means the table is newly observed, which marks the
                // shared state dirty. For example, indices [2, 5] with counts 0 and 3 become 1 and
                // 4, and dirty is set.
                if (state.counts[idx]++ == 0L) {
                    state.dirty = true
                    shouldNotify = true
                }
            }
            shouldSync = shouldNotify || state.dirty || state.pending
        } finally {
            state.lock.unlock()
        }
        // The lock is released before this suspending call, so other observers are not blocked
        // while the sync runs.
        if (shouldSync) {
            val context = RoomCalls.coroutineContextFor(owner.database, false)
            withContext(context, SuspendTask(7, null, owner))
        }
        try {
            owner.invalidationFlow.collect(
                InvalidationCollector(Ref.ObjectRef<Any?>(), forceRefresh, collector, keys, indices)
            )
        } finally {
            // Collection only ends by an exception; release the observed indices again.
            state.lock.lock()
            try {
                for (idx in indices) {
                    // A count falling from 1 to 0 means the last observer of that index left,
                    // which again marks the state dirty for the next sync.
                    if (state.counts[idx]-- == 1L) {
                        state.dirty = true
                    }
                }
            } finally {
                state.lock.unlock()
            }
        }
    }
}
