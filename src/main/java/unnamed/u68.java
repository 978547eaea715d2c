/*
 * Typography wrapper whose fifteen single-letter fields alias the style fields inherited from
 * TypographySet.
 */
package unnamed;

/**
 * tv-material's Typography under its R8 name: fields a..o are its fifteen styles in declaration
 * order (displayLarge .. labelSmall).
 */
public final class u68 extends TypographySet {
    /**
     * These initializers run after super(base), so they copy the styles TypographySet has already
     * set, and a to o stay fixed afterwards.
     */
    public final ComposeValue a = displayLarge, b = displayMedium, c = displaySmall, d = headlineLarge, e = headlineMedium,
            f = headlineSmall, g = titleLarge, h = titleMedium, i = titleSmall, j = bodyLarge, k = bodyMedium, l = bodySmall,
            m = labelLarge, n = labelMedium, o = labelSmall;

    /**
     * The constructor is private, so of is the only way to get an instance; of returns an existing
     * u68 as is instead of wrapping it again.
     */
    private u68(androidx.tv.material3.Typography base) { super(base); }

    /** The typography the theme provides, readable under every name the Java UI uses. */
    public static u68 of(androidx.tv.material3.Typography base) { return base instanceof u68 ? (u68) base : new u68(base); }
}
