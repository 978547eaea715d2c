/*
 * Tags each emitted value with its index, sends it to source, then yields.
 */
package unnamed

class SuspendInvoker(
    private val source: Flow2,
    private val index: Int,
) : ValueCollector {
    override suspend fun emit(value: Any?) {
        source.send(StreamRequest(index, value))
        FlowUtils.yieldNow()
    }
}
