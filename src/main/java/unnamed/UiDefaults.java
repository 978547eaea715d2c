/*
 * Wraps Compose's RectangleShape in a ComposeValue and forwards isTv, with the caller's composer,
 * to a static check elsewhere; the private constructor keeps the class static-only.
 */
package unnamed;

/** RectangleShape under this name. */
public final class UiDefaults {
    public static final ComposeValue RectangleShape = new ComposeValue(androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());

    /** Whether the device is a TV (the theme's check). */
    public static boolean isTv(Composer composer) { return BribevikDimensKt.isTv(composer); }

    private UiDefaults() { }
}
