/*
 * Wraps text in a one-element list, and creates a ByteValue that holds a value under the
 * STRUCTURAL Visibility.
 */
package unnamed;

/** String helpers and the mutableStateOf the license screen remembers its text in. */
public final class StringUtil {
    private StringUtil() {}

    /** The text as a one-element list. */
    public static java.util.List toList(String text) { return java.util.Collections.singletonList(text); }

    /** mutableStateOf(value) with the structural policy. */
    public static ByteValue mutableStateOf(Object value) { return new ByteValue(value, Visibility.STRUCTURAL); }
}
