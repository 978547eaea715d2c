/*
 * A flow that, when collected, collects upstream through a collector wrapping the caller's
 * collector and the settings source. Kind 0 uses SettingsValueCollector, and any other kind uses
 * SettingsStateCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpstreamFlowCollector(
    val upstream: Flow<Any?>,
    val source: SettingsRepository,
    val kind: Byte
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind.toInt()) {
            0 -> upstream.collect(SettingsValueCollector(collector, source, 0))
            else -> upstream.collect(SettingsStateCollector(collector, source, 0))
        }
    }
}
