package unnamed;

/** Number helpers of the Kotlin library (coerceIn) under the name the code uses. */
public final class MathUtil {
    private MathUtil() {
    }

    public static int clamp(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
