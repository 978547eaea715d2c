/*
 * Reads the theme's horizontal and vertical overscan paddings for the current composition, through
 * the wrapped composer.
 */
package unnamed;

/** The overscan-safe paddings of the theme's dimensions. */
public final class SafeArea {
    private SafeArea() { }

    public static float horizontal(Object composer) { return BribevikDimensKt.getOverscanHorizontal(ComposeOps.wrap(composer)); }
    public static float vertical(Object composer) { return BribevikDimensKt.getOverscanVertical(ComposeOps.wrap(composer)); }
}
