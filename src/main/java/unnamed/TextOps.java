/*
 * Holds the one body shared by the Java text adapters, which turns their loosely typed arguments
 * into the ones TextShims.text takes.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

/** Shared body of the invented Text adapters (TextComposables.Text, TextLabels.text, cx7.b ...). */
public final class TextOps {
    private TextOps() { }

    /** tv Text with the shrunk argument list; the mask is decoded by TextShims, $changed is 0. */
    public static void text(String text, Object modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, Object style, Object composer, int changed, int changed1, int mask) {
        // Bit 2 of the mask drops the modifier. A textAlign that is not a TextAlignment becomes 0,
        // which TextShims turns into no alignment. style is unwrapped from its ComposeValue and
        // must hold a TextStyle, or the cast throws.
        TextShims.text(text, Modifier2.real((mask & 2) != 0 ? null : modifier), color, fontSize, (FontWeight) fontWeight, letterSpacing,
                textAlign instanceof TextAlignment ? ((TextAlignment) textAlign).value : 0, lineHeight, overflow, softWrap, maxLines,
                minLines, (TextStyle) ComposeValue.real(style), mask, Composer.unwrap(composer), 0, 0);
    }
}
