package unnamed;

/** Foundation's PaddingElement: padding(start, top, end, bottom) in dp; a NaN side is unset (the mask form: SizeElement). */
public final class PaddingElement extends Modifier2 {
    public PaddingElement(float start, float top, float end, float bottom, boolean rtlAware) {
        super(ModifierShims.padding(androidx.compose.ui.Modifier.Companion, start, top, end, bottom));
    }

    /**
     * The R8 default-mask form is foundation's SizeElement(minWidth, minHeight, maxWidth, maxHeight),
     * as SizeModifiers builds width/widthIn (mask 10: the heights unset) and height/heightIn (mask
     * 5: the widths unset); a bit of the mask leaves its bound unspecified.
     */
    public PaddingElement(float minWidth, float minHeight, float maxWidth, float maxHeight, int mask) {
        super(ModifierShims.heightIn(ModifierShims.widthIn(androidx.compose.ui.Modifier.Companion, (mask & 1) != 0 ? Float.NaN : minWidth,
                (mask & 4) != 0 ? Float.NaN : maxWidth), (mask & 2) != 0 ? Float.NaN : minHeight, (mask & 8) != 0 ? Float.NaN : maxHeight));
    }
}
