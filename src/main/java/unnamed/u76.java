/*
 * Holds the rectangle shape wrapped once in a ComposeValue as a, shared by every caller.
 */
package unnamed;

/** RectangleShape under this name. */
public final class u76 {
    public static final ComposeValue a = new ComposeValue(androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());

    private u76() { }
}
