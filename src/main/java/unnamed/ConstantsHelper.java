/*
 * Builds packed Compose Constraints from four bounds and a mask; for example, mask 10 sets bits 2
 * and 8, so maxWidth and maxHeight become Integer.MAX_VALUE while both given minimums stay.
 */
package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;

/** Compose's ConstraintsKt under the name its callers use. */
public final class ConstantsHelper {
    private ConstantsHelper() {}

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight) where a set mask bit takes Compose's default (0, Infinity, 0, Infinity). */
    public static long setup(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) { return ConstraintsKt.Constraints((mask & 1) != 0 ? 0 : minWidth, (mask & 2) != 0 ? Integer.MAX_VALUE : maxWidth, (mask & 4) != 0 ? 0 : minHeight, (mask & 8) != 0 ? Integer.MAX_VALUE : maxHeight); }
}
