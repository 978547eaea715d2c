/*
 * Static forwarders that let Java code call Kotlin string helpers, mostly through StringExtensions
 * and once directly into kotlin.text.
 */
package unnamed;

/** Kotlin's kotlin.text string helpers under the names MultiFunction uses (see {@link StringExtensions}). */
public final class TextFunctions {
    private TextFunctions() {
    }

    public static void requireNonNegativeLimit(int limit) { StringExtensions.requireNonNegativeLimit(limit); }

    /**
     * The result is a CharSequence, so a caller that needs a String must call toString on it.
     */
    public static CharSequence trim(String text) { return StringExtensions.trim(text); }

    /** String.replace(oldChar, newChar). */
    public static String replace(String text, char oldChar, char newChar) { return kotlin.text.StringsKt.replace(text, oldChar, newChar, false); }

    public static boolean contains(String text, char c) { return StringExtensions.contains(text, c); }
}
