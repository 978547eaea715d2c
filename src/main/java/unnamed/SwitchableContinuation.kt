/*
 * Acts as one command stream whose source depends on kind: some kinds collect the target through a
 * wrapping collector, one runs a collect task in a child scope, one emits an array's elements, one
 * emits the target itself, and any other kind collects a SharedSource through a guarded collector.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

class SwitchableContinuation(private val target: Any?, private val kind: Byte) : CommandStream {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The kind must match the target's runtime type, or the cast in that branch throws
        // ClassCastException.
        when (kind.toInt()) {
            0 -> {
                (target as Flow<Any?>).collect(FlowTransform(collector, 0))
            }
            1 -> {
                (target as MutableStateFlow<*>).collect(FlowTransform(collector, 29))
            }
            2 -> {
                (target as FlowWrapper).collect(ForwardingCollector(collector, 0))
            }
            3 -> {
                // coroutineScope returns only after the task and any children it launches have
                // finished.
                coroutineScope(CollectTask(target as ScopedFlow, collector, null, 9))
            }
            4 -> {
                val items = target as Array<*>
                var i = 0
                // The elements are emitted in index order, and an empty array emits nothing.
                while (i < items.size) {
                    collector.emit(items[i])
                    i++
                }
            }
            5 -> {
                // The target is emitted as it is, even when it is null.
                collector.emit(target)
            }
            6 -> {
                (target as UpstreamFlow).collect(ForwardingCollector(collector, 6))
            }
            7 -> {
                (target as ChannelSourceFlow).collect(ForwardingCollector(collector, 13))
            }
            else -> {
                // A new flag is made for each collect call, so two collections never share guard
                // state.
                val state = Ref.BooleanRef()
                (target as SharedSource).collect(GuardedCollector(state, collector))
            }
        }
    }
}
