/*
 * Gives the same hash as Long.hashCode: the high and low halves are xored, so 1L << 32 hashes to
 * 1.
 */
package unnamed;

import com.google.common.primitives.Longs;

/** Guava's long hash. */
public final class LongHashing {
    private LongHashing() {}

    public static int hashLong(long value) {
        return Longs.hashCode(value);
    }
}
