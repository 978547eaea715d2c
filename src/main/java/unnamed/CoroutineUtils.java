/*
 * Forwards to Kotlin's range functions.
 */
package unnamed;

/** Kotlin range helpers (kotlin.ranges.RangesKt). */
public final class CoroutineUtils {
    private CoroutineUtils() {}

    /** coerceIn: the value kept within [minimum, maximum]. */
    public static long clamp(long value, long minimum, long maximum) {
        // e.g. clamp(15, 0, 10) is 10 and clamp(-3, 0, 10) is 0; coerceIn throws
        // IllegalArgumentException when minimum exceeds maximum.
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }

    /** until: the range from start up to, not including, end. */
    public static kotlin.ranges.IntRange range(int start, int end) {
        // e.g. range(2, 5) holds 2, 3 and 4, and range(5, 5) is empty.
        return kotlin.ranges.RangesKt.until(start, end);
    }
}
