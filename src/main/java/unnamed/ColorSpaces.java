/*
 * Shared wrappers for the sRGB and Oklab Compose colour spaces, built once when the class loads.
 */
package unnamed;

/** Compose's ColorSpaces constants under the names the connector table uses. */
public final class ColorSpaces {
    private ColorSpaces() {
    }

    /**
     * Each wrapper is made once, so every reader gets the same object.
     */
    public static final ColorSpaceModel SRGB = new ColorSpaceModel(androidx.compose.ui.graphics.colorspace.ColorSpaces.INSTANCE.getSrgb());
    /**
     * Must stay above ANIMATION_SPACE: static fields start in text order, and if OKLAB came later,
     * ANIMATION_SPACE would be set to null.
     */
    public static final ColorSpaceModel OKLAB = new ColorSpaceModel(androidx.compose.ui.graphics.colorspace.ColorSpaces.INSTANCE.getOklab());
    /** The space colours animate in (Compose's colour converter uses Oklab). */
    public static final ColorSpaceModel ANIMATION_SPACE = OKLAB;
}
