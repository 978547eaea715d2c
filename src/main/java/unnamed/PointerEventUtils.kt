package unnamed

import androidx.compose.ui.input.pointer.PointerEvent

/** Pointer-event checks under the decompiled name. */
object PointerEventUtils {
    /** True when any change of the event was consumed already. */
    @JvmStatic
    fun isHandled(event: PointerEvent): Boolean = event.changes.any { it.isConsumed }
}
