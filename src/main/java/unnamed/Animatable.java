/*
 * Builds a real Compose Animatable labelled "Animatable" and captures its internal AnimationState
 * once, at construction.
 */
package unnamed;

import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.TwoWayConverter;

/** Compose's Animatable (initial, converter, visibility threshold; the int is the default mask) with its internal state as the magnifier reads it. */
public final class Animatable {
    @SuppressWarnings("rawtypes")
    public final androidx.compose.animation.core.Animatable real;
    public final AnimationState internalState;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public Animatable(Object initial, TwoWayConverter converter, Object threshold, int mask) {
        real = new androidx.compose.animation.core.Animatable(initial, converter, threshold, "Animatable");
        // This is the Kotlin-internal getter as seen from Java. internalState holds the same
        // object the animatable keeps updating.
        internalState = real.getInternalState$animation_core();
    }
}
