/*
 * Wraps a Compose modifier built by ModifierShims, either padding or size bounds, in the Modifier2
 * base.
 */
package unnamed;

/** Foundation's PaddingElement: padding(start, top, end, bottom) in dp; a NaN side is unset. */
public final class PaddingElement extends Modifier2 {
    public PaddingElement(float start, float top, float end, float bottom, boolean rtlAware) {
        // Starts from the empty Modifier, so the result carries no earlier modifiers.
        super(ModifierShims.padding(androidx.compose.ui.Modifier.Companion, start, top, end, bottom));
    }

    /**
     * The R8 default-mask form is foundation's SizeElement (SizeKt: width, height, widthIn, heightIn):
     * (minWidth, minHeight, maxWidth, maxHeight), each mask bit (1, 2, 4, 8) leaves that bound unspecified.
     */
    public PaddingElement(float minWidth, float minHeight, float maxWidth, float maxHeight, int mask) {
        // Masked bounds become NaN, Dp's unspecified value. With mask 5 (bits 1 and 4), minWidth
        // and maxWidth are left unset while minHeight and maxHeight keep their values.
        super(ModifierShims.sizeIn(androidx.compose.ui.Modifier.Companion, (mask & 1) != 0 ? Float.NaN : minWidth, (mask & 2) != 0 ? Float.NaN : minHeight,
                (mask & 4) != 0 ? Float.NaN : maxWidth, (mask & 8) != 0 ? Float.NaN : maxHeight));
    }
}
