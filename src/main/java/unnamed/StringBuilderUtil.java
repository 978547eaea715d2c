/*
 * Ends toString-style text by appending a label, a long field and a suffix, then turns the builder
 * into a String.
 */
package unnamed;

/** Kotlin data-class toString steps. */
public final class StringBuilderUtil {
    private StringBuilderUtil() {}

    /** Appends label, the value and suffix, and returns the text. */
    public static String finishWithLong(StringBuilder sb, long value, String label, String suffix) {
        // The builder is changed in place, so the caller's reference also holds the finished text.
        sb.append(label);
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
