package unnamed;

import java.math.RoundingMode;

/** Media3's and Guava's arithmetic helpers. */
public final class MathUtil {
    private MathUtil() {}

    public static long clamp(long value, long min, long max) {
        return androidx.media3.common.util.Util.constrainValue(value, min, max);
    }

    public static long scaleLargeTimestamp(long timestamp, long multiplier, long divisor, RoundingMode roundingMode) {
        return androidx.media3.common.util.Util.scaleLargeValue(timestamp, multiplier, divisor, roundingMode);
    }
}
