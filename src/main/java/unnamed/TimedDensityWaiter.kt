package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Density scope that suspends until the next value for a [MeasureMode] arrives and
 * reports its own result to [resultContinuation].
 */
internal class TimedDensityWaiter(
    private val scope: DensityScope,
    private val resultContinuation: CancellableContinuation<Unit>
) : ScreenDensity by scope, Continuation<Unit> {
    var pendingContinuation: CancellableContinuation<Any?>? = null
    var mode: MeasureMode = MeasureMode.Main

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    /**
     * Keeps only the latest continuation and mode, so a later value or the timeout job can resume
     * this wait.
     */
    suspend fun awaitMode(mode: MeasureMode): Any? = suspendCancellableCoroutine { co ->
        pendingContinuation = co
        this.mode = mode
    }

    fun computeCenterOffset(): Long {
        val placementSize = scope.sizeToPx(scope.layoutResult().placement.size())
        val intrinsicSize = scope.intrinsicSize

        // Halves the extra space on each axis, clamped at 0; e.g. a placement 300 wide with
        // intrinsic width 200 gives dx = 50.
        val dx = maxOf(0f, Float.fromBits((placementSize shr 32).toInt()) - (intrinsicSize shr 32).toInt()) / 2f
        val dy = maxOf(0f, Float.fromBits((placementSize and 0xffffffffL).toInt()) - (intrinsicSize and 0xffffffffL).toInt()) / 2f

        // Packs both halves into one Long, dx in the high 32 bits
        return (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
    }

    fun getLayoutResult(): Placement = scope.layoutResult().placement

    suspend fun <T> runWithTimeout(timeout: Long, block: suspend TimedDensityWaiter.() -> T): T {
        // A non-positive timeout fails the pending wait at once instead of after the delay.
        if (timeout <= 0L) {
            pendingContinuation?.resumeWithException(TimeoutCancellation(timeout))
        }

        // Fails the pending wait once the timeout has passed; cancelled when the block ends
        val job = scope.coroutineScope.launch {
            delay(timeout)
            pendingContinuation?.resumeWithException(TimeoutCancellation(timeout))
        }

        try {
            return block()
        } finally {
            // Cancelling in finally stops the timer from failing a later wait once the block
            // returns or throws.
            job.cancel(TimeoutCancelSignal)
        }
    }

    suspend fun <T> runWithTimeoutOrNull(timeout: Long, block: suspend TimedDensityWaiter.() -> T): T? {
        return try {
            runWithTimeout(timeout, block)
        } catch (e: TimeoutCancellation) {
            null
        }
    }

    /**
     * Removes this waiter from the scope's pending waiters, then passes the result on.
     */
    override fun resumeWith(result: Result<Unit>) {
        // Removes this waiter under the scope's lock before passing on the result, so the receiver
        // doesn't find it still listed.
        synchronized(scope.lock) {
            scope.waiters.remove(this)
        }
        resultContinuation.resumeWith(result)
    }
}
