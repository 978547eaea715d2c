/*
 * Forwards collection to the upstream flow, wrapping the collector in a PrefValueReader that
 * carries the delay and a kind set by mode.
 */
package unnamed

class FlowCollectorWrapper2(

    val upstream: Flow3,

    val delay: Long,

    val mode: Byte,

) : Flow3 {

    override suspend fun collect(collector: ValueCollector) {
        when (mode) {
            0.toByte() -> (upstream as ChainedFlow).collect(PrefValueReader(collector, delay, 8))
            else       -> (upstream as ObservedFlow).collect(PrefValueReader(collector, delay, 9))
        }
    }
}
