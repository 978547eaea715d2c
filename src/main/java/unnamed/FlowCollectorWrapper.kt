/*
 * Wraps an upstream flow and, on each collect, forwards its values to the downstream collector
 * through a ForwardingCollector whose mode is chosen by kind.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChannelFlowWrapper(
    val upstream: Flow<Any?>,
    val kind: Byte,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind.toInt()) {
            // Kind 0 selects mode 8; any other kind selects mode 25.
            0 -> upstream.collect(ForwardingCollector(collector, 8))
            else -> upstream.collect(ForwardingCollector(collector, 25))
        }
    }
}
