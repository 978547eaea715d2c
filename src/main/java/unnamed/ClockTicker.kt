/*
 * Helpers that write Compose state: a flag set after the next frame, a once-a-second clock, and a
 * reset of a pending start interaction.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay

// Waits for the next frame before setting the flag
internal suspend fun markAfterFrame(shown: MutableState<Boolean>) {
    frameClockOf(coroutineContext).awaitFrame { }
    shown.value = true
}

internal suspend fun clockTicker(nowState: MutableState<Long?>): Nothing {
    // The first write happens one second after start, not immediately.
    delay(1000)
    while (true) {
        nowState.value = System.currentTimeMillis()
        delay(1000)
    }
}

internal fun clearStartInteraction(state: MutableState<StartInteraction?>) {
    if (state.value != null) {
        state.value = null
    }
}
