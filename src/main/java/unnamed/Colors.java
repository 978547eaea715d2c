/*
 * Returns a packed colour with a new alpha, using Color.copyWithAlpha.
 */
package unnamed;

/** Colour copies on packed Color values (see {@link Color}). */
public final class Colors {
    private Colors() { }

    public static long withAlpha(float alpha, long color) { return Color.copyWithAlpha(alpha, color); }
}
