/*
 * Packs two ints into one long, with start in the high 32 bits and end in the low 32 bits. end is
 * masked so a negative end does not fill the high half; for example, pack(3, 7) gives
 * 0x0000000300000007.
 */
package unnamed;

/** TextRange packing. */
public final class RangeMath {
    private RangeMath() {}

    /** TextRange(start, end) packed: start high, end low. */
    public static long pack(int start, int end) { return ((long) start << 32) | (end & 0xffffffffL); }
}
