package unnamed;

/** Kotlin range helpers (kotlin.ranges.RangesKt). */
public final class CoroutineUtils {
    private CoroutineUtils() {}

    /** coerceIn: the value kept within [minimum, maximum]. */
    public static long clamp(long value, long minimum, long maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }
}
