/*
 * Turns a 32-bit ARGB int into Compose's packed long colour.
 */
package unnamed;

/** Compose's Color(argb: Int) packing under this name. */
public final class ColorConversions {
    private ColorConversions() {
    }

    public static long packToLong(int argb) {
        // Compose's Color is an inline class, so from Java this call returns the packed long
        // itself.
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }
}
