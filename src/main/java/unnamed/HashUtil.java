/*
 * Two hash steps: combine forwards to HashUtils.combine, and hashStep does the same arithmetic on
 * any object, throwing NullPointerException when the value is null.
 */
package unnamed;

/** {@link HashUtils#combine} under the name NamedUrl uses. */
public final class HashUtil {
    private HashUtil() {}

    public static int combine(int hash, int multiplier, String value) {
        return HashUtils.combine(hash, multiplier, value);
    }

    /** One step of a data class hash: (hash + value's hash) * multiplier. */
    public static int hashStep(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
