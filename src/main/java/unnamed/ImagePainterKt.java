/*
 * Returns LayoutOps.columnPolicy's ComposeValue as is, built from the same arrangement, alignment
 * and composer.
 */
package unnamed;

/** columnMeasurePolicy(arrangement, alignment) under this name. */
public final class ImagePainterKt {
    private ImagePainterKt() { }

    public static ComposeValue rememberPolicy(Object arrangement, Object alignment, Object composer, int changed) { return LayoutOps.columnPolicy(arrangement, alignment, composer); }
}
