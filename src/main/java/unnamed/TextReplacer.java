/*
 * Static Java-facing wrappers that pass their arguments straight to kotlin.text functions. The
 * argument order differs from Kotlin in one place: repeat takes the count before the text, and
 * Kotlin's repeat throws IllegalArgumentException for a negative count.
 */
package unnamed;

/** Kotlin text helpers (kotlin.text.StringsKt). */
public final class TextReplacer {
    private TextReplacer() {}

    /**
     * Gives the same result as startsWith further down. With ignoreCase false the prefix test is
     * case-sensitive, and an empty prefix always matches.
     */
    public static boolean startsWithIgnoreCase(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** kotlin's String.equals(other, ignoreCase). */
    public static boolean w(String text, String other, boolean ignoreCase) {
        // Kotlin's equals here accepts nulls: two nulls are equal, and a null is never equal to a
        // non-null string. w and equals always return the same result for the same arguments.
        return kotlin.text.StringsKt.equals(text, other, ignoreCase);
    }

    /** kotlin's String.repeat(count). */
    public static String repeat(int count, String text) { return kotlin.text.StringsKt.repeat(text, count); }

    /** String.replace(oldValue, newValue). */
    public static String replace(String text, String oldValue, String newValue) { return kotlin.text.StringsKt.replace(text, oldValue, newValue, false); }

    /** String.equals(other, ignoreCase). */
    public static boolean equals(String text, String other, boolean ignoreCase) { return kotlin.text.StringsKt.equals(text, other, ignoreCase); }

    /** String.startsWith(prefix, ignoreCase). */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) { return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase); }

    /** String.toLongOrNull(). */
    public static Long toLongOrNull(String text) { return kotlin.text.StringsKt.toLongOrNull(text); }
}
