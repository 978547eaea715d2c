/*
 * A modifier that takes the given fraction of the incoming maximum width, for example 0.5 for
 * half, and leaves the height to the content.
 */
package unnamed;

/**
 * Modifier.fillMaxWidth(fraction) (FillElement over the width): the settings header's band, above
 * the page in the screen's column (filling both axes left the page no height, so nothing to focus).
 */
public final class FractionModifier extends Modifier2 {
    public FractionModifier(float fraction) { super(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, fraction)); }
}
