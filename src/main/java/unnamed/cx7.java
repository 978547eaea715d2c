/*
 * Static entry that forwards all eighteen arguments of Text to TextOps.text in the same order, the
 * composer and flag masks included. The long arguments color, fontSize, letterSpacing and
 * lineHeight are passed through as-is, not converted.
 */
package unnamed;

/** tv-material's Text under this name (see {@link TextOps}). */
public final class cx7 {
    private cx7() { }

    public static void b(String text, Object modifier, long color, long fontSize, Object fontWeight, long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, Object composer, int changed, int changed1, int mask) {
        TextOps.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask);
    }
}
