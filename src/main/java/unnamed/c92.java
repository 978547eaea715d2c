/*
 * Returns the same fixed float, computed from a constant bit pattern on every call. Nothing is
 * cached and no state is kept.
 */
package unnamed;

/** Compose's Float16 constant: the float whose bits are the fp32 denormal magic (126 << 23), 0.5f. */
public final class c92 {
    private c92() {
    }

    public static float a() {
        return Float.intBitsToFloat(126 << 23);
    }
}
