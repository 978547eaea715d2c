/*
 * Splits a packed 64-bit size into two floats by reading the bits of each 32-bit half as a float,
 * not by numeric conversion.
 */
package unnamed;

/** DpSize's width and height from its packed value (width in the high 32 bits). */
public final class SizeUnpacker {
    private SizeUnpacker() { }

    public static float width(long size) { return Float.intBitsToFloat((int) (size >> 32)); }

    public static float height(long size) { return Float.intBitsToFloat((int) (size & 0xffffffffL)); }
}
