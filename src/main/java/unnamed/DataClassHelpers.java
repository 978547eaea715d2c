/*
 * Static helpers that finish a data class's toString by appending a last long field, and that fold
 * one float into a running hash.
 */
package unnamed;

/** Data-class toString end under this decompiled name (the member the entity classes call). */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    /** builder + separator + value + end, as a String. */
    public static String appendLastField(StringBuilder builder, long value, String separator, String end) {
        builder.append(separator);
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** One step of a data-class hash: (acc + the float's hash) times multiplier. */
    public static int foldFloatHash(float value, int acc, int multiplier) {
        // Int overflow wraps silently: acc 0, value 1.0f (hash 1065353216) and multiplier 31 give
        // -1333788672.
        return (acc + Float.hashCode(value)) * multiplier;
    }
}
