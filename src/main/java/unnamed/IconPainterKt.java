/*
 * Builds a row measure policy through LayoutOps.rowPolicy and rewraps its underlying value as a
 * ColorFilter for callers that expect that type.
 */
package unnamed;

/** rowMeasurePolicy(arrangement, alignment) under this name. */
public final class IconPainterKt {
    private IconPainterKt() { }

    public static ColorFilter rememberIconPainter(Object arrangement, Object alignment, Object composer, int changed) {
        return new ColorFilter(LayoutOps.rowPolicy(arrangement, alignment, composer).real);
    }
}
