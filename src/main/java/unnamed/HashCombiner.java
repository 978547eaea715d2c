/*
 * Collects static helpers for data-class hashCode and toString steps, SQL IN placeholders and
 * SLF4J level lookups. Every hash helper applies one step of the same fold: add the field's hash
 * to the accumulator, then multiply, with int overflow wrapping silently. The placeholder helpers
 * have Room's StringUtil write one "?" per collection element into the caller's builder, then
 * append the rest of the statement.
 */
package unnamed;

import androidx.room.util.StringUtil;
import java.util.Collection;

/** Hash steps and StringUtil.appendPlaceholders for an IN list, under the names the callers use.
 * Also: Kotlin data-class hash steps.
 */
public final class HashCombiner {
    /**
     * The private constructor leaves only the static methods.
     */
    private HashCombiner() {
    }

    /** Kotlin's string template: builder, then a part and a closing char. */
    public static String concat(StringBuilder sb, String part, char end) { return sb.append(part).append(end).toString(); }

    /** SLF4J Level.toInt() of an unboxed level (ordinal + 1). */
    public static int levelValue(int level) { return org.slf4j.event.Level.values()[level - 1].toInt(); }

    /** SLF4J Level.name() of an unboxed level (ordinal + 1). */
    public static String levelName(int level) { return org.slf4j.event.Level.values()[level - 1].name(); }

    /** {@link HashUtils#combine} under the name SchemeInitData uses. */
    public static int combine(int hash, int multiplier, String value) {
        return HashUtils.combine(hash, multiplier, value);
    }

    /** Appends one placeholder per value, then the suffix, and returns the SQL. */
    public static String buildInClause(Collection<?> values, StringBuilder builder, String suffix) {
        // Only the size of values is used here, not the values themselves: for three values the
        // builder receives "?,?,?" followed by the suffix.
        StringUtil.appendPlaceholders(builder, values.size());
        return builder.append(suffix).toString();
    }

    /**
     * Gives the same output as buildInClause: placeholders for the collection size, then the
     * suffix.
     */
    public static String joinValues(Collection<?> values, StringBuilder builder, String suffix) {
        StringUtil.appendPlaceholders(builder, values.size());
        return builder.append(suffix).toString();
    }

    /** One hashCode step: (acc + Long.hashCode(value)) * multiplier. */
    public static int foldLongHash(int acc, int multiplier, long value) {
        // Example: acc 1, multiplier 31 and value 2 give (1 + 2) × 31 = 93; Long.hashCode folds
        // the high and low 32 bits together with XOR.
        return (acc + Long.hashCode(value)) * multiplier;
    }

    /** One hashCode step: (acc + value.hashCode()) * multiplier. */
    public static int combineStringHash(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    /** (hash + the long's hash) * multiplier. */
    public static int combineLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** One hashCode step: (acc + value.hashCode()) * multiplier. */
    /** One hashCode step over a boolean field (Boolean.hashCode). */
    public static int combineBoolean(int acc, int multiplier, boolean value) {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so with acc 0 and multiplier
        // 31, true gives 38,161.
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static int combineObject(int acc, int multiplier, Object value) {
        // A null value throws NullPointerException at hashCode.
        return (acc + value.hashCode()) * multiplier;
    }

    /** combineObject with the value first (ClickableSurfaceShapes). */
    public static int combine(Object value, int acc, int multiplier) {
        // Only the argument order differs from combineObject.
        return combineObject(acc, multiplier, value);
    }

    /** The last step of a data-class toString: the value, then the closing text. */
    public static String appendAndClose(long value, String end, StringBuilder sb) {
        // The builder is changed in place, and its whole content is returned as a String.
        return sb.append(value).append(end).toString();
    }

    /** One data-class hashCode step for a Boolean field: (acc + Boolean.hashCode(value)) * multiplier. */
    public static int e(int acc, int multiplier, boolean value) { return (acc + Boolean.hashCode(value)) * multiplier; }

    /** One data-class hashCode step for a Long field: (hash + Long.hashCode(value)) * multiplier. */
    public static int combine(int hash, int multiplier, long value) { return (hash + Long.hashCode(value)) * multiplier; }

    /** One data-class hashCode step for a Boolean field. */
    public static int mixBoolean(int acc, int multiplier, boolean value) { return (acc + Boolean.hashCode(value)) * multiplier; }

    /** The last step of a data-class toString: the long, then the closing text. */
    public static String finishWithLong(long value, String end, StringBuilder sb) { return sb.append(value).append(end).toString(); }

    /** One data-class hashCode step for a Boolean field (MovieDetailUiState). */
    public static int combine(int hash, int multiplier, boolean value) { return (hash + Boolean.hashCode(value)) * multiplier; }
}
