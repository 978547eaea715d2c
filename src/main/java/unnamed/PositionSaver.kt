package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Moves the position controller to a fixed start point given as x and y.
 */
internal class PositionSaver(
    private val getPositions: PositionState,
    private val startX: Float,
    private val startY: Float,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Both coordinates packed into one long, x in the high half.
        val packed =
            ((startX.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xFFFFFFFFL))
        getPositions.controller.moveTo(packed)
    }
}
