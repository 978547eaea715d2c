/*
 * Static entry points for text composables. Text and text are identical and forward every
 * argument, changed flags included, to TextOps.text. ProvideTextStyle and its alias styledText
 * unwrap the style and the composer before calling TextShims.
 */
package unnamed;

/** tv-material's Text under this name (see {@link TextOps}). */
public final class TextComposables {
    private TextComposables() { }

    public static void Text(String text, Object modifier, long color, long fontSize, Object fontWeight, long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, Object composer, int changed, int changed1, int mask) {
        TextOps.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask);
    }
    public static void text(String text, Object modifier, long color, long fontSize, Object fontWeight, long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, Object composer, int changed, int changed1, int mask) {
        TextOps.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask);
    }

    /** ProvideTextStyle(style, content): merges the style into tv's LocalTextStyle for the content. */
    public static void ProvideTextStyle(Object style, Object content, Object composer, int changed) {
        // style must unwrap to a TextStyle and content must be a Function2, or the casts throw;
        // the caller's changed value is replaced by 0.
        TextShims.provideTextStyle((androidx.compose.ui.text.TextStyle) ComposeValue.real(style), (kotlin.jvm.functions.Function2) content, Composer.unwrap(composer), 0);
    }

    public static void styledText(Object style, Object content, Object composer, int changed) { ProvideTextStyle(style, content, composer, changed); }
}
