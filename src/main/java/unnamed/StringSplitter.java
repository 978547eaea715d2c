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
        return kotlin.text.StringsKt.take(text, n);
    }

    /** Index of c in text from startIndex (Kotlin's indexOf with its defaults; mask marks them). */
    public static int indexOf(String text, char c, int startIndex, int mask) {
        return text.indexOf(c, startIndex);
    }
}
