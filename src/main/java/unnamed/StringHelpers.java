/*
 * Two small steps, one for building hash codes and one for building text.
 */
package unnamed;

/** String building helpers. */
public final class StringHelpers {
    private StringHelpers() {}

    /** Kotlin data-class hash step: (acc + value.hashCode()) * multiplier. */
    public static int hashStep(int acc, int multiplier, java.util.List value) {
        // Example: acc 0, multiplier 31 and a list hashing to 7 give (0 + 7) * 31 = 217. A null
        // list throws NullPointerException.
        return (acc + value.hashCode()) * multiplier;
    }

    /** Appends the text and the closing character and returns the whole string. */
    public static String finishWithChar(StringBuilder builder, String text, char last) {
        // The builder is changed in place before being converted.
        return builder.append(text).append(last).toString();
    }
}
