/*
 * Wraps an upstream flow so that each collect passes through a MappingCollector. stateIndex 0
 * treats the upstream as SourceFlow and uses mode 0x03. Any other value keeps it as Flow3, with
 * list-typed source and context and mode 0x04.
 */
package unnamed

class FlowCollectWrapper(
    private val upstream: Flow3,
    private val source: Any,
    private val context: Any,
    private val stateIndex: Byte,
) : Flow3 {
    override suspend fun collect(collector: FlowCollector3) {
        when (stateIndex) {
            0x00.toByte() ->
                (upstream as SourceFlow).collect(
                    MappingCollector(
                        collector, source as CollectSource,
                        context as CollectContext, 0x03
                    )
                )

            else -> {
                // The casts run only at collect time, so a wrong source or context type fails then
                // rather than at construction.
                upstream.collect(
                    MappingCollector(
                        collector, source as ListSource,
                        context as List<*>, 0x04
                    )
                )
            }
        }
    }
}
