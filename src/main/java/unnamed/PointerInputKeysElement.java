/*
 * Builds Compose's two-key pointerInput modifier on the empty Modifier and hands it to Modifier2
 * once, at construction; when key1 or key2 changes, Compose cancels and restarts the handler's
 * coroutine.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

/** Modifier.pointerInput(key1, key2, handler) (the runtime's SuspendPointerInputElement) as a modifier of its own. */
public final class PointerInputKeysElement extends Modifier2 {
    /** mask: the keys argument left out (Compose's default bits); the element takes the two keys. */
    public PointerInputKeysElement(Object key1, Object key2, PointerInputEventHandler handler, int mask) {
        super(SuspendingPointerInputFilterKt.pointerInput(androidx.compose.ui.Modifier.Companion, key1, key2, handler));
    }
}
