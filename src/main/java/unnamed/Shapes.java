/*
 * Hands out Compose shapes wrapped in ComposeValue: a shared rectangle and rounded corners on
 * demand.
 */
package unnamed;

/** RectangleShape under this name. */
public final class Shapes {
    /**
     * Created once at class load and shared by every caller.
     */
    public static final ComposeValue RECTANGLE = new ComposeValue(androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());

    /** RoundedCornerShape(radius dp). */
    public static ComposeValue rounded(float radius) { return new ComposeValue(ShapeShims.rounded(radius)); }

    private Shapes() { }
}
