/*
 * Resolves one pointer gesture step inside a pointer-input scope, chosen by the variant that the
 * constructor sets. Variant 0 waits for a drag to start and reports Drag, Up or Cancel. Variant 1
 * waits for the next press that comes after an earlier release.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp

class GestureResolver private constructor(
    val variant: Byte,
    val timeout: Long,
    val input: Any,
) {
    /**
     * Variant 0 keeps the drag state as its input and uses the timeout only for the wait for a
     * drag to start.
     */
    constructor(timeout: Long, delegate: DragState) : this(0, timeout, delegate)

    constructor(firstUp: PointerInputChange) : this(1, 0L, firstUp)

    suspend operator fun AwaitPointerEventScope.invoke(): Any? {
        when (variant.toInt()) {
            0 -> {
                val delegate = input as DragState
                val drag = ResumeContinuation(delegate, 15)
                // The result is Drag only when this call returns non-null and the delegate's
                // offset is no longer unspecified; otherwise the current event decides.
                val moved = awaitDragStart(timeout, drag)
                // 0x7FC000007FC00000 is the packed form of an unspecified offset
                return if (moved != null &&
                    (delegate.dragOffset and 0x7fffffff7fffffffL) != 9205357640488583168L
                ) {
                    DragOutcome.Drag
                } else {
                    val change = currentEvent.changes.first()
                    if (change.changedToUp()) {
                        // Consuming the release marks it as handled, so later handlers in the same
                        // pass see it as already used.
                        change.consume()
                        DragOutcome.Up
                    } else {
                        DragOutcome.Cancel
                    }
                }
            }
            else -> {
                val firstUp = input as PointerInputChange
                // Presses closer than 40 ms to the release are skipped; with the release at 1000
                // ms, a press at 1030 ms is dropped and one at 1045 ms is returned.
                val minUptime = firstUp.uptimeMillis + 40L
                var change: PointerInputChange
                do {
                    change = awaitFirstDown()
                } while (change.uptimeMillis < minUptime)
                return change
            }
        }
    }
}
