/*
 * Routes clamping and overflow-aware timestamp scaling to Media3 and Kotlin library helpers.
 */
package unnamed;

import java.math.RoundingMode;

/** Media3's, Guava's and Kotlin's arithmetic helpers under the name the code uses. */
public final class MathUtil {
    private MathUtil() {}

    public static long clamp(long value, long min, long max) {
        return androidx.media3.common.util.Util.constrainValue(value, min, max);
    }

    public static int clamp(int value, int min, int max) {
        // Kotlin's coerceIn throws IllegalArgumentException when min exceeds max.
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static long scaleLargeTimestamp(long timestamp, long multiplier, long divisor, RoundingMode roundingMode) {
        // Computes timestamp × multiplier ÷ divisor with the given rounding mode; for example
        // 90000, 1000000 and 90000 give 1000000.
        return androidx.media3.common.util.Util.scaleLargeValue(timestamp, multiplier, divisor, roundingMode);
    }
}
