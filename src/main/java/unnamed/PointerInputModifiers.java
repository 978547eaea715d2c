/*
 * Unwraps m through Modifier2.real, chains Compose's one-key pointerInput onto it and wraps the
 * result in a new Modifier2, so callers keep chaining Modifier2 values.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

/** Modifier.pointerInput (one key) under this decompiled name. */
public final class PointerInputModifiers {
    private PointerInputModifiers() { }

    public static Modifier2 pointerInput(Object m, Object key, PointerInputEventHandler handler) {
        return new Modifier2(SuspendingPointerInputFilterKt.pointerInput(Modifier2.real(m), key, handler));
    }
}
