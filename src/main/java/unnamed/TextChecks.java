/*
 * isBlank is true for empty text or for text made only of whitespace characters.
 */
package unnamed;

/** kotlin.text's isBlank under the programme dialog's name. */
public final class TextChecks {
    private TextChecks() {}

    public static boolean isBlank(CharSequence text) { return kotlin.text.StringsKt.isBlank(text); }
}
