/*
 * Wrapper that forwards semantics property writes to the wrapped Compose receiver, unwrapping both
 * the key and the value.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/** Compose's SemanticsPropertyReceiver, as Java code names it (Kotlin files use the typealias). */
public final class PropertyReceiver {
    public final SemanticsPropertyReceiver real;

    public PropertyReceiver(SemanticsPropertyReceiver real) { this.real = real; }

    /**
     * The key is cast to SemanticsPropertyKey<Object> without a check, so a value of the wrong
     * type for the key is not caught here.
     */
    @SuppressWarnings("unchecked")
    public void set(PropertyKey key, HandleInfo value) { real.set((androidx.compose.ui.semantics.SemanticsPropertyKey<Object>) key.real, value.real); }
}
