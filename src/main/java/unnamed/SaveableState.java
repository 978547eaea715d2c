/*
 * Calls Compose's rememberSaveable with the given inputs and init. A change in inputs discards the
 * saved value and runs init again.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** rememberSaveable(inputs, init) under this name. */
public final class SaveableState {
    private SaveableState() { }

    @SuppressWarnings("unchecked")
    public static Object rememberSaveable(Object[] inputs, Function0<?> init, Object composer, int changed) {
        return androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(inputs, null, null, (Function0<Object>) init, Composer.unwrap(composer), 0, 6);
    }
}
