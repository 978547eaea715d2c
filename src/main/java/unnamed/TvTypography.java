/*
 * The constructor is package-private, so only code in this package wraps a tv-material Typography
 * this way.
 */
package unnamed;

/** tv-material's Typography under this name (see {@link Typography}). */
public class TvTypography extends TypeScale {
    TvTypography(androidx.tv.material3.Typography base) { super(base); }
}
