/*
 * Compares two packed colour longs bit for bit, the same test that Color equality uses.
 */
package unnamed;

/**
 * Equality of packed colour values (Color.equals-impl0: the packed longs compare equal).
 */
public final class LongValues {
    private LongValues() {
    }

    public static boolean equalsImpl(long a, long b) {
        return a == b;
    }
}
