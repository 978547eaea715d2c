/*
 * Wraps the rounded shape that ShapeShims builds for the radius in a new ComposeValue on every
 * call.
 */
package unnamed;

/** RoundedCornerShape(radius.dp) under the programme dialog's name. */
public final class DensityHelper {
    private DensityHelper() {}

    public static ComposeValue rounded(float radius) { return new ComposeValue(ShapeShims.rounded(radius)); }
}
