/*
 * Adapts Java-side rememberSaveable calls to the Compose runtime: ByteValue wrappers become
 * runtime states before saving, and runtime states are wrapped again afterwards.
 */
package unnamed;

import androidx.compose.runtime.saveable.RememberSaveableKt;
import kotlin.jvm.functions.Function0;

/** rememberSaveable(inputs, init) under this name. */
public final class SnapshotHelpers {
    private SnapshotHelpers() { }

    /**
     * rememberSaveable with the default saver. A state the init block makes is saved as the runtime
     * state behind it (the saver recognises only the runtime's own states) and handed back wrapped.
     */
    @SuppressWarnings("unchecked")
    public static Object rememberSaveable(Object[] inputs, Object init, Object composer, int changed) {
        Function0<Object> block = (Function0<Object>) init;
        Object value = RememberSaveableKt.rememberSaveable(inputs, () -> {
            Object v = block.invoke();
            return v instanceof ByteValue ? ((ByteValue) v).real() : v;
        }, Composer.unwrap(composer), 0);
        // A new ByteValue is made on every call, whether the state was restored or newly made, so
        // callers never receive the raw MutableState; other values come back as they were.
        return value instanceof androidx.compose.runtime.MutableState ? new ByteValue((androidx.compose.runtime.MutableState<?>) value) : value;
    }
}
