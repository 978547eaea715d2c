package unnamed;

/** {@link HashUtils#combine} under the name NamedUrl uses. */
public final class HashUtil {
    private HashUtil() {}

    public static int combine(int hash, int multiplier, String value) {
        return HashUtils.combine(hash, multiplier, value);
    }
}
