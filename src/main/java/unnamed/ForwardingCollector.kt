/*
 * Each emit suspends until the wrapped collector's emit returns; kind is stored but plays no part
 * in forwarding.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Forwards every value emitted to it on to the wrapped [collector]. */
class ForwardingCollector(@JvmField val collector: FlowCollector<Any?>, @JvmField val kind: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(value)
}
