/*
 * An immutable pair of window bounds and display density. The bounds are kept as a ba0, and
 * getBounds builds a fresh Rect from its a, b, c and d on each call.
 */
package unnamed;

import android.graphics.Rect;

public final class WindowMetrics {
    public final ba0 bounds;
    public final float density;

    public WindowMetrics(Rect rect, float f) {
        this.bounds = new ba0(rect);
        this.density = f;
    }

    public final Rect getBounds() {
        ba0 current = this.bounds;
        current.getClass();
        return new Rect(current.a, current.b, current.c, current.d);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact WindowMetrics class. Bounds are compared through y73.z and density
        // with ==, so two distinct instances with a NaN density are never equal.
        if (!WindowMetrics.class.equals(obj == null ? null : obj.getClass())) {
            return false;
        }
        obj.getClass();
        WindowMetrics window = (WindowMetrics) obj;
        if (!y73.z(this.bounds, window.bounds)) {
            return false;
        }
        return this.density == window.density;
    }

    public final int hashCode() {
        int i = this.bounds.hashCode() * 31;
        return Float.hashCode(this.density) + i;
    }

    public final String toString() {
        return "WindowMetrics(_bounds=" + this.bounds + ", density=" + this.density + ")";
    }

    public WindowMetrics(ba0 bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }
}
