/*
 * True for empty or whitespace-only text, as Kotlin's standard library defines it.
 */
package unnamed;

/** Kotlin's String.isBlank() under this name. */
public final class StringChecks {
    private StringChecks() { }

    public static boolean isBlank(String text) { return kotlin.text.StringsKt.isBlank(text); }
}
