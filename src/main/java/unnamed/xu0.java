/*
 * Builds, once at class load, a tu0 wrapper for each of Compose's predefined color spaces and
 * keeps it at the same array index, so lookups by color-space id still work on the wrapped array.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;

/** Compose's ColorSpaces under this name: y the spaces by id, u Unspecified, a the sRGB primaries. */
public final class xu0 {
    private xu0() {
    }

    public static final float[] a = ColorSpaces.INSTANCE.getSrgbPrimaries$ui_graphics_release();
    public static final tu0[] y = wrap(ColorSpaces.INSTANCE.getColorSpacesArray$ui_graphics_release());
    /**
     * Relies on y being filled first, since static fields initialise in declaration order, and on
     * array positions equalling ids, because it indexes y by getId.
     */
    public static final tu0 u = y[ColorSpaces.INSTANCE.getUnspecified$ui_graphics_release().getId$ui_graphics_release()];

    private static tu0[] wrap(ColorSpace[] spaces) {
        tu0[] wrapped = new tu0[spaces.length];
        for (int i = 0; i < spaces.length; i++) {
            // Empty slots stay null so later indices keep lining up with color-space ids.
            wrapped[i] = spaces[i] == null ? null : new tu0(spaces[i]);
        }
        return wrapped;
    }
}
