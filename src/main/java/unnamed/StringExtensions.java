/*
 * Gives Java code the kotlin.text trim and contains functions, plus the limit check that split
 * runs.
 */
package unnamed;

import java.util.List;

/** Kotlin's kotlin.text string helpers under the names ReleaseTagParser uses. */
public final class StringExtensions {
    private StringExtensions() {
    }

    /** The check Kotlin's split runs on its limit. */
    public static void requireNonNegativeLimit(int limit) { kotlin.text.StringsKt.requireNonNegativeLimit(limit); }

    /** String.trim(vararg chars). */
    public static String trimChars(String text, char... chars) { return kotlin.text.StringsKt.trim(text, chars); }

    /** CharSequence.trim() (whitespace). */
    public static CharSequence trim(String text) { return kotlin.text.StringsKt.trim((CharSequence) text); }

    /** CharSequence.contains(char). */
    public static boolean contains(String text, char c) { return kotlin.text.StringsKt.contains(text, c, false); }
}
