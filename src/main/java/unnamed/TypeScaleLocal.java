/*
 * Wraps tv-material's LocalTypography once, at class load, in a ComposeValue.
 */
package unnamed;

/** tv-material's LocalTypography (MaterialTheme.typography) under this name. */
public final class TypeScaleLocal {
    public static final ComposeValue key = new ComposeValue(androidx.tv.material3.TypographyKt.getLocalTypography());

    private TypeScaleLocal() { }
}
