/*
 * Flings a scroll node along its orientation. The velocity component for that axis is adjusted for
 * direction and run through the fling handler on its context. The result is adjusted again and
 * replaces the same axis of the shared offset.
 */
package unnamed

import kotlinx.coroutines.withContext

class ScrollAnimator2(
    private val scrollNode: ScrollNode,
    private val startValue: SomeRef,
    private val durationMs: Velocity
) {
    suspend fun run(value: ScrollReceiver) {
        val cur = scrollNode
        val scope = DirectionalScrollScope(cur, value)
        val flingHandler = cur.flingHandler
        val valueRef = startValue
        // The start offset is read before the fling, so the other axis keeps the value it had at
        // the start.
        val start = valueRef.value
        val rel = cur.applyDirection(if (cur.orientation == Orientation.Horizontal) durationMs.x else durationMs.y)
        val result = withContext(flingHandler.context) { FlingBody(rel, flingHandler, scope).invoke(this) }
        val newOffset = cur.applyDirection((result as Number).toFloat())
        // only the axis of the orientation is replaced
        valueRef.value = if (cur.orientation == Orientation.Horizontal) start.copy(x = newOffset) else start.copy(y = newOffset)
    }
}
