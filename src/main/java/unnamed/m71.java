/*
 * Easing whose curve runs from (0,0) to (1,1), with control points (a,0) and (c,1), and transform
 * defers to the wrapped curve.
 */
package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;

/**
 * Compose's CubicBezierEasing under its R8 name, with the shrunk constructor of the two control
 * points' x values (their y values are always 0 and 1: FastOutSlowIn, LinearOutSlowIn ...).
 */
public final class m71 implements Easing {
    public final CubicBezierEasing real;

    public m71(float a, float c) {
        // For example, m71(0.4f, 0.2f) builds CubicBezierEasing(0.4, 0, 0.2, 1).
        this.real = new CubicBezierEasing(a, 0.0F, c, 1.0F);
    }

    @Override
    public float transform(float fraction) { return real.transform(fraction); }
}
