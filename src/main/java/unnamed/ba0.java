/*
 * Immutable value of four edge coordinates copied out of a Rect at construction, so later changes
 * to the Rect don't affect it. equals, hashCode and toString all work on a, b, c and d in that
 * order.
 */
package unnamed;

import android.graphics.Rect;

/**
 * Window bounds as four ints (left a, top b, right c, bottom d), the value WindowMetrics compares
 * and hashes (androidx.window's Bounds).
 */
public final class ba0 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public ba0(Rect rect) {
        this.a = rect.left;
        this.b = rect.top;
        this.c = rect.right;
        this.d = rect.bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ba0)) {
            return false;
        }
        ba0 o = (ba0) other;
        return a == o.a && b == o.b && c == o.c && d == o.d;
    }

    @Override
    public int hashCode() {
        // Example: bounds 0,0,1920,1080 hash to ((0*31+0)*31+1920)*31+1080 = 60600. Large
        // coordinates overflow int and wrap silently.
        return ((a * 31 + b) * 31 + c) * 31 + d;
    }

    @Override
    public String toString() {
        return "Bounds { [" + a + ',' + b + ',' + c + ',' + d + "] }";
    }
}
