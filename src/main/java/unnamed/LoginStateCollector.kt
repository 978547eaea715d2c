/*
 * Turns pointer input into booleans: collectLoop reads every event in the Initial pass and emits
 * true when PointerEventUtils reports it unhandled, looping until its scope is cancelled.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

class LoginStateCollector(
    val collector: BooleanSink
) {

    suspend fun AwaitPointerEventScope.collectLoop() {
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Initial)
            val isHandled = PointerEventUtils.isHandled(event)
            collector.emit(!isHandled)
        }
    }
}
