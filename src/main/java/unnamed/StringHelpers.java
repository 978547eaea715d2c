package unnamed;

/** String building helpers. */
public final class StringHelpers {
    private StringHelpers() {}

    /** Appends the text and the closing character and returns the whole string. */
    public static String finishWithChar(StringBuilder builder, String text, char last) {
        return builder.append(text).append(last).toString();
    }
}
