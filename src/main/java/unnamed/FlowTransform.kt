/*
 * Forwards every emitted value unchanged to the wrapped collector; kind plays no part in emitting.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Wraps [collector] for the upstream flows of SwitchableContinuation; each value goes on to it. */
class FlowTransform(@JvmField val collector: FlowCollector<Any?>, @JvmField val kind: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(value)
}
