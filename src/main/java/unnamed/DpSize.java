/*
 * Packs a dp width and height into one long and reads them back. For example, pack(2f, 3f) is
 * 0x4000000040400000. The height's bits are masked to 32 so that a negative height's sign bit
 * cannot spill into the width half.
 */
package unnamed;

/**
 * A DpSize as the Java code holds it: width and height in dp packed into one long (width in the
 * high 32 bits, height in the low, each a float's bits, as Compose packs them).
 */
public final class DpSize {
    public final long packedValue;

    public DpSize(long packedValue) { this.packedValue = packedValue; }

    public static long pack(float width, float height) { return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL); }

    public static float getWidth(long packed) { return Float.intBitsToFloat((int) (packed >>> 32)); }

    public static float getHeight(long packed) { return Float.intBitsToFloat((int) packed); }
}
