/*
 * Forwards a corner radius to Shapes.rounded and returns that shape value unchanged.
 */
package unnamed;

/** RoundedCornerShape(radius.dp) under this name (see {@link Shapes}). */
public final class RoundedCorners {
    private RoundedCorners() { }

    public static ComposeValue shape(float radius) { return Shapes.rounded(radius); }
}
