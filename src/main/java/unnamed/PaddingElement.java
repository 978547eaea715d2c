package unnamed;

/** Foundation's PaddingElement: padding(start, top, end, bottom) in dp; a NaN side is unset. */
public final class PaddingElement extends Modifier2 {
    public PaddingElement(float start, float top, float end, float bottom, boolean rtlAware) {
        super(ModifierShims.padding(androidx.compose.ui.Modifier.Companion, start, top, end, bottom));
    }

    /** The R8 default-mask form; the sides it defaults are passed as NaN or 0 already. */
    public PaddingElement(float start, float top, float end, float bottom, int mask) { this(start, top, end, bottom, true); }
}
