/*
 * Exposes tv-material's Typography through TvTypography, which receives the wrapped instance.
 */
package unnamed;

/** tv-material's Typography under this name (see {@link Typography}). */
public class TypographySet extends TvTypography {
    TypographySet(androidx.tv.material3.Typography base) { super(base); }
}
