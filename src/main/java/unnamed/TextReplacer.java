package unnamed;

/** Kotlin text helpers (kotlin.text.StringsKt). */
public final class TextReplacer {
    private TextReplacer() {}

    public static boolean startsWithIgnoreCase(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
