/*
 * D and E pass their arguments on to Kotlin's startsWith and toIntOrNull. E takes the radix before
 * the text. It returns null for empty text, a non-number or a value outside Int range, so E(16,
 * "ff") is 255.
 */
package unnamed;

/** kotlin.text's StringsKt under its R8 name (the members the code calls). */
public final class vn7 {
    private vn7() { }

    /** startsWith(prefix, ignoreCase). */
    public static boolean D(String text, String prefix, boolean ignoreCase) { return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase); }

    /** toIntOrNull(radix): the number the text holds, or null. */
    public static Integer E(int radix, String text) { return kotlin.text.StringsKt.toIntOrNull(text, radix); }
}
