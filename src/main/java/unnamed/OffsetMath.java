package unnamed;

/** Offset.copy on a packed point (x bits high, y bits low). */
public final class OffsetMath {
    private OffsetMath() {}

    /** A packed (x, y) point with one coordinate replaced: index 0 x, 1 y. */
    public static long position(long point, float value, int index) {
        int bits = Float.floatToRawIntBits(value);
        return index == 0 ? ((long) bits << 32) | (point & 0xffffffffL) : (point & 0xffffffff00000000L) | (bits & 0xffffffffL);
    }
}
