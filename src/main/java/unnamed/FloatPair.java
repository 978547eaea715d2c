/*
 * Wraps a Compose TextGeometricTransform built from a horizontal scale and a skew.
 */
package unnamed;

import androidx.compose.ui.text.style.TextGeometricTransform;

/** Compose text's TextGeometricTransform (scaleX, skewX) under this name (kind 16). */
public final class FloatPair {
    public final TextGeometricTransform real;

    /**
     * A scaleX of 1f with a skewX of 0f leaves the text untransformed.
     */
    public FloatPair(float scaleX, float skewX) {
        this.real = new TextGeometricTransform(scaleX, skewX);
    }
}
