/*
 * Gathers small helpers that value and entity classes call: hashCode steps that add a field's hash
 * to an accumulator and multiply, toString builders that chain prefix, value and label appends on
 * one StringBuilder, and thin wrappers over Kotlin's string functions. The hash steps combine,
 * combineString, d and mixString all compute (acc + value.hashCode()) * multiplier, so a class can
 * chain them in any mix. The toString helpers go in order: startRecord or startBuilder opens the
 * builder, appendValue adds middle fields, and finishRecord or appendFinal returns the finished
 * string.
 */
package unnamed;

import com.google.common.primitives.Longs;

/** Hash helpers of the Media3 value classes, and the data-class hashCode/toString steps the entity classes call. */
public final class HashUtils {
    private HashUtils() {}

    /** Media3's device description; reading it first loads Media3's Util. */
    public static final String DEFAULT = androidx.media3.common.util.Util.DEVICE_DEBUG_INFO;

    /**
     * Guava's Longs.hashCode folds the two halves as (int) (value ^ (value >>> 32)), so 1L << 32
     * hashes to 1.
     */
    public static int hashLong(long value) {
        return Longs.hashCode(value);
    }

    /** One step of a 31-multiplier hash: (hash + value's hash) times the multiplier. */
    public static int combine(int hash, int multiplier, String value) {
        // The value must be non-null; int overflow wraps as Java int arithmetic does, so a large
        // hash turns negative instead of failing. For example, combine(0, 31, "a") is (0 + 97) *
        // 31 = 3007.
        return (hash + value.hashCode()) * multiplier;
    }

    /** combine under NextUpUi's name. */
    public static int combineString(int hash, int multiplier, String value) {
        return combine(hash, multiplier, value);
    }

    /** Joins the parts into one string. */
    public static String concat(Object... parts) {
        // Each part goes through StringBuilder.append(Object), so a null part becomes the text
        // "null", and calling with no parts gives a zero-length result.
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
        // For example, startRecord(5, "Entry(id=", ", name=") holds "Entry(id=5, name=", ready for
        // the caller to append the next value.
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(separator);
        return builder;
    }

    /** The last step of a data-class toString: the byte value, then the closing text. */
    public static String finishRecord(StringBuilder sb, byte value, String end) {
        // The byte is widened to int before it is appended, so it prints as a signed decimal and
        // not as a character; (byte) 0xFF prints -1.
        return sb.append((int) value).append(end).toString();
    }

    /** A data-class toString start: prefix, the value, then the next field's label. */
    public static StringBuilder startBuilder(long value, String prefix, String next) {
        // Builds the same content as startRecord, with the same argument order.
        return new StringBuilder(prefix).append(value).append(next);
    }

    /** A data-class toString step: the value, the next field's label, that field's value. */
    public static StringBuilder appendValue(StringBuilder sb, long value, String label, String next) {
        // Returns the builder it was given, changed in place, so calls chain.
        return sb.append(value).append(label).append(next);
    }

    /** The last data-class toString step: label, value, closing text. */
    public static String appendFinal(StringBuilder sb, String label, String value, String end) {
        // A null label or value appends the text "null".
        return sb.append(label).append(value).append(end).toString();
    }

    /** Kotlin's String.trim(). */
    public static CharSequence trim(String value) { return kotlin.text.StringsKt.trim((CharSequence) value); }

    /** Kotlin's String.trimStart(). */
    public static CharSequence trimStart(String value) { return kotlin.text.StringsKt.trimStart((CharSequence) value); }

    /** Kotlin's String.trimEnd(). */
    public static CharSequence trimEnd(String value) { return kotlin.text.StringsKt.trimEnd((CharSequence) value); }

    /** Kotlin's String.trimEnd(vararg chars). */
    public static String trimEndChars(String value, char... chars) { return kotlin.text.StringsKt.trimEnd(value, chars); }

    /** Kotlin's String.drop(n). */
    public static String drop(int count, String value) { return kotlin.text.StringsKt.drop(value, count); }

    /** One data-class hashCode step for a String field: (acc + value.hashCode()) * multiplier. */
    public static int mixString(int acc, int multiplier, String value) { return (acc + value.hashCode()) * multiplier; }
}
