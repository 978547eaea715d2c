/*
 * Six names for one local: each field wraps the same LocalTypography in its own ComposeValue. The
 * fields are therefore distinct objects around one CompositionLocal, and reading through any of
 * them gives the same typography.
 */
package unnamed;

/** tv-material's LocalTypography (MaterialTheme.typography) under this name. */
public final class TypographyLocal {
    public static final ComposeValue LOCAL = new ComposeValue(androidx.tv.material3.TypographyKt.getLocalTypography());
    public static final ComposeValue LOCAL_TYPOGRAPHY = new ComposeValue(androidx.tv.material3.TypographyKt.getLocalTypography());
    public static final ComposeValue LocalTypography = new ComposeValue(androidx.tv.material3.TypographyKt.getLocalTypography());
    public static final ComposeValue current = new ComposeValue(androidx.tv.material3.TypographyKt.getLocalTypography());
    public static final ComposeValue key = new ComposeValue(androidx.tv.material3.TypographyKt.getLocalTypography());
    public static final ComposeValue localTypography = new ComposeValue(androidx.tv.material3.TypographyKt.getLocalTypography());

    private TypographyLocal() { }
}
