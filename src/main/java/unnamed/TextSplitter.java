/*
 * Splits text at any of several delimiters through Kotlin's split. Empty pieces are kept, and at
 * each position the first matching delimiter in the array wins.
 */
package unnamed;

/** Kotlin's split over several delimiters. */
public final class TextSplitter {
    private TextSplitter() {}

    /** CharSequence.split(*delimiters) with the default ignoreCase = false and limit = 0 (mask 6). */
    public static java.util.List split(CharSequence text, String[] delimiters, int mask) { return kotlin.text.StringsKt.split(text, delimiters, false, 0); }
}
