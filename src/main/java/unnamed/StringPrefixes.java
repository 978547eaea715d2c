/*
 * Tests whether value begins with prefix, optionally ignoring case; an empty prefix always
 * matches.
 */
package unnamed;

/** Kotlin's String.startsWith(prefix, ignoreCase). */
public final class StringPrefixes {
    private StringPrefixes() {
    }

    public static boolean startsWith(String value, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(value, prefix, ignoreCase);
    }
}
