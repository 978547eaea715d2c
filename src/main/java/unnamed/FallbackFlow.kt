/*
 * Collects the flows together through combineFlows, with the same array given both inside
 * BranchArray and as the sources; the tag picks which BranchArray and FallbackConfig modes are
 * used.
 */
package unnamed

/** Combines [flows]; [tag] selects the array factory and transform used. */
class FallbackFlow(val flows: Array<SuspendBlock2>, val tag: Byte) : SuspendBlock2 {
    override suspend fun collect(collector: ValueSink) {
        val arr = flows
        when (tag.toInt()) {
            0 -> combineFlows(collector, BranchArray(arr, 0), FallbackConfig(3, null, 0), arr)
            1 -> combineFlows(collector, BranchArray(arr, 1), FallbackConfig(3, null, 1), arr)
            // Tag 2 uses BranchArray mode 3, not 2, and any other tag, negative ones included,
            // falls to modes 4 and 3.
            2 -> combineFlows(collector, BranchArray(arr, 3), FallbackConfig(3, null, 2), arr)
            else -> combineFlows(collector, BranchArray(arr, 4), FallbackConfig(3, null, 3), arr)
        }
    }
}
