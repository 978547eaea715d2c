/*
 * Holds one circle shape, created when the class loads, and returns rounded-corner shapes for a
 * radius through xm6.
 */
package unnamed;

/** RoundedCornerShape(dp) and CircleShape. */
public final class RoundedShapes {
    private RoundedShapes() { }

    public static final ComposeValue CIRCLE = new ComposeValue(androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());

    public static ComposeValue roundedCorner(float radius) { return (ComposeValue) xm6.a(radius); }
}
