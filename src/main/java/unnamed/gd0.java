/*
 * x0 returns value when it is not above maximum and maximum otherwise, so x0(7, 5) is 5.
 */
package unnamed;

/** kotlin.ranges.RangesKt under this R8 name: x0 coerceAtMost. */
public final class gd0 {
    private gd0() { }

    public static long x0(long value, long maximum) { return kotlin.ranges.RangesKt.coerceAtMost(value, maximum); }
}
