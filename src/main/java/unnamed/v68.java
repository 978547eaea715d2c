/*
 * Holds the typography composition local wrapped once in a ComposeValue as a, for reading the
 * theme's typography.
 */
package unnamed;

/** tv-material's LocalTypography (MaterialTheme.typography) under this name. */
public final class v68 {
    public static final ComposeValue a = new ComposeValue(androidx.tv.material3.TypographyKt.getLocalTypography());

    private v68() { }
}
