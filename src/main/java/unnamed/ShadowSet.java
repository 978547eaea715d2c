/*
 * Builds a Compose TextLinkStyles from four Shadow holders.
 */
package unnamed;

import androidx.compose.ui.text.TextLinkStyles;

/** Compose text's TextLinkStyles (style, focused, hovered, pressed) under this name (kind 13). */
public final class ShadowSet {
    public final TextLinkStyles real;

    public ShadowSet(Shadow style, Shadow focused, Shadow hovered, Shadow pressed) {
        // A null holder leaves that state's style null; for example, with hovered null there is no
        // hover style.
        this.real = new TextLinkStyles(style == null ? null : style.real, focused == null ? null : focused.real, hovered == null ? null : hovered.real, pressed == null ? null : pressed.real);
    }
}
