package unnamed;

/** Data-class hashCode/toString steps under this decompiled name (the members the entity classes call). */
public final class HashUtils {
    private HashUtils() {
    }

    /** One hashCode step: (acc + value.hashCode()) * multiplier. */
    public static int d(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    /** new StringBuilder(prefix).append(first).append(separator). */
    public static StringBuilder startRecord(long first, String prefix, String separator) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(separator);
        return builder;
    }
}
