/*
 * Gives Java callers ShapeShims' rounded shape for a dp radius, wrapped in a ComposeValue.
 */
package unnamed;

/** RoundedCornerShape(radius dp) under this name. */
public final class DpConverter {
    private DpConverter() { }

    public static ComposeValue roundedCorners(float radius) { return new ComposeValue(ShapeShims.rounded(radius)); }
}
