/*
 * Copies a tv-material Typography into a subclass whose fifteen styles also sit in public
 * ComposeValue fields, plus alias fields for the same slots. The constructor passes the base's
 * styles to tv-material's constructor. The field initializers then run and read those styles back
 * through the inherited getters.
 */
package unnamed;

/**
 * tv-material's Typography as the Java UI reads it: the same fifteen styles as public fields (each a
 * {@link ComposeValue} carrying the real TextStyle, so it fits the style names the files use), plus
 * the decompiler's names for some of them. The theme provides an instance ({@link u68#of}) as
 * MaterialTheme's typography.
 */
public class Typography extends androidx.tv.material3.Typography {
    /**
     * Field initializers run after super(...) returns, so getDisplayLarge() and the other getters
     * already return the base's styles. Each field gets its own ComposeValue, made once per
     * instance.
     */
    public final ComposeValue displayLarge = style(getDisplayLarge());
    public final ComposeValue displayMedium = style(getDisplayMedium());
    public final ComposeValue displaySmall = style(getDisplaySmall());
    public final ComposeValue headlineLarge = style(getHeadlineLarge());
    public final ComposeValue headlineMedium = style(getHeadlineMedium());
    public final ComposeValue headlineSmall = style(getHeadlineSmall());
    public final ComposeValue titleLarge = style(getTitleLarge());
    public final ComposeValue titleMedium = style(getTitleMedium());
    public final ComposeValue titleSmall = style(getTitleSmall());
    public final ComposeValue bodyLarge = style(getBodyLarge());
    public final ComposeValue bodyMedium = style(getBodyMedium());
    public final ComposeValue bodySmall = style(getBodySmall());
    public final ComposeValue labelLarge = style(getLabelLarge());
    public final ComposeValue labelMedium = style(getLabelMedium());
    public final ComposeValue labelSmall = style(getLabelSmall());
    // other names the decompiled files give these slots
    public final ComposeValue body = bodyMedium;
    public final ComposeValue headline = headlineSmall;
    public final ComposeValue title = titleMedium;
    public final ComposeValue bodyStyle = bodyMedium;
    public final ComposeValue titleStyle = titleMedium;
    public final ComposeValue headerStyle = titleLarge;
    public final ComposeValue labelStyle = labelMedium;
    public final ComposeValue captionStyle = bodySmall;
    public final ComposeValue headlineStyle = headlineSmall;
    /** The PIN dialog's message, mismatch and error lines. */
    public final ComposeValue label4 = labelMedium;

    Typography(androidx.tv.material3.Typography base) {
        // The arguments follow tv-material's constructor order, display to label and large to
        // small within each; swapping two would put each style in the other's slot and field.
        super(base.getDisplayLarge(), base.getDisplayMedium(), base.getDisplaySmall(), base.getHeadlineLarge(),
                base.getHeadlineMedium(), base.getHeadlineSmall(), base.getTitleLarge(), base.getTitleMedium(),
                base.getTitleSmall(), base.getBodyLarge(), base.getBodyMedium(), base.getBodySmall(),
                base.getLabelLarge(), base.getLabelMedium(), base.getLabelSmall());
    }

    private static ComposeValue style(androidx.compose.ui.text.TextStyle style) { return new ComposeValue(style); }
}
