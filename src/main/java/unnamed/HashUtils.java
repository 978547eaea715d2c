package unnamed;

import com.google.common.primitives.Longs;

/** Hash helpers of the Media3 value classes, and the data-class hashCode/toString steps the entity classes call. */
public final class HashUtils {
    private HashUtils() {}

    /** Media3's device description; reading it first loads Media3's Util. */
    public static final String DEFAULT = androidx.media3.common.util.Util.DEVICE_DEBUG_INFO;

    public static int hashLong(long value) {
        return Longs.hashCode(value);
    }

    /** One step of a 31-multiplier hash: (hash + value's hash) times the multiplier. */
    public static int combine(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** Joins the parts into one string. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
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

    /** The last step of a data-class toString: the byte value, then the closing text. */
    public static String finishRecord(StringBuilder sb, byte value, String end) {
        return sb.append((int) value).append(end).toString();
    }

    /** Same as {@link #startRecord}: a data-class toString's first field. */
    public static StringBuilder startBuilder(long first, String prefix, String separator) { return startRecord(first, prefix, separator); }

    /** A data-class toString step: the long value, the next separator and the next field. */
    public static void appendValue(StringBuilder sb, long value, String separator, String next) { sb.append(value).append(separator).append(next); }

    /** The last step of a data-class toString: separator, the last field, the closing text. */
    public static String appendFinal(StringBuilder sb, String separator, String value, String end) { return sb.append(separator).append(value).append(end).toString(); }
}
