/*
 * Static access to kotlin's long coerceIn.
 */
package unnamed;

/** kotlin.ranges coerceIn under this name. */
public final class Ranges {
    private Ranges() { }

    /**
     * For example, coerceIn(15, 0, 10) gives 10. A min greater than max throws
     * IllegalArgumentException.
     */
    public static long coerceIn(long value, long min, long max) { return kotlin.ranges.RangesKt.coerceIn(value, min, max); }
}
