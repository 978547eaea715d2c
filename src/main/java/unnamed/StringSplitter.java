/*
 * Java-callable forms of kotlin.text functions for trimming, splitting, searching and cutting
 * strings, each a single delegation. Several put the character or count before the text, so each
 * call must follow its own signature rather than Kotlin's order.
 */
package unnamed;

/** String helpers of the Kotlin library (kotlin.text) under the name the code uses. */
public final class StringSplitter {
    private StringSplitter() {
    }

    /** kotlin.text.trim(CharSequence): whitespace removed at both ends. */
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    /** kotlin.text.trim(String, vararg Char): the character removed at both ends. */
    public static String trimChar(String text, char c) {
        return kotlin.text.StringsKt.trim(text, new char[]{c});
    }

    /** kotlin.text.take(String, Int): the first n characters. */
    public static String takeFirst(int n, String text) {
        // An n larger than the length returns the whole text; a negative n throws
        // IllegalArgumentException.
        return kotlin.text.StringsKt.take(text, n);
    }

    /** Index of c in text from startIndex (Kotlin's indexOf with its defaults; mask marks them). */
    public static int indexOf(String text, char c, int startIndex, int mask) {
        // Uses Java's String.indexOf, which returns -1 when c is absent and treats a negative
        // startIndex as the start.
        return text.indexOf(c, startIndex);
    }

    /** kotlin.text.substringBefore(String, Char): the text before the first c (all of it if absent). */
    public static String substringBefore(String text, char c) {
        // Passing text as the missing value makes an absent c return the whole input; "a:b:c" with
        // ':' gives "a".
        return kotlin.text.StringsKt.substringBefore(text, c, text);
    }

    /** kotlin.text.contains(CharSequence, CharSequence, ignoreCase). */
    public static boolean contains(String text, String other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    /** kotlin.text.substringAfterLast(String, Char, missing): the text after the last c, or missing. */
    public static String substringAfterLast(char c, String text, String missing) {
        // Example: ('/', "a/b/c.ts", "none") gives "c.ts"; text with no '/' gives "none".
        return kotlin.text.StringsKt.substringAfterLast(text, c, missing);
    }

    /** text.removePrefix(prefix). */
    public static String stripPrefix(String prefix, String text) { return kotlin.text.StringsKt.removePrefix(text, prefix); }
    public static boolean isBlank(String text) { return kotlin.text.StringsKt.isBlank(text); }

    /**
     * Limit 0 keeps every piece, including empty ones: "a,,b" split on ',' gives [a, , b].
     */
    public static java.util.List<String> split(String text, char delimiter) { return kotlin.text.StringsKt.split(text, new char[] { delimiter }, false, 0); }

    /**
     * Removes suffix only when text ends with it: "clip.mp4" with ".mp4" gives "clip", and other
     * text comes back unchanged.
     */
    public static String wildcard(String text, String suffix) { return kotlin.text.StringsKt.removeSuffix(text, suffix); }

    /** kotlin.text's split limit check: a negative limit throws. */
    public static void requireNonNegative(int limit) { TextFunctions.requireNonNegativeLimit(limit); }
}
