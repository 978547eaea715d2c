package unnamed

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.CoroutineContext

/** The context's MonotonicFrameClock (ClockTicker's markAfterFrame). */
@OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
fun frameClockOf(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock

/** MonotonicFrameClock.withFrameNanos under the callers' name. */
suspend fun <R> MonotonicFrameClock.awaitFrame(onFrame: (Long) -> R): R = withFrameNanos(onFrame)

/** The press a clickable emits first (InvokeCoroutine's start, ClockTicker's cleared state). */
typealias StartInteraction = PressInteraction.Press
