/*
 * Static steps that build data-class hash codes and toString text.
 */
package unnamed;

/** Data-class hashCode/toString steps under this decompiled name (the members the entity classes call). */
public final class CoverView {
    private CoverView() {
    }

    /** (acc + Boolean.hashCode(value)) * multiplier. */
    public static int combineBooleanHash(int acc, int multiplier, boolean value) {
        // e.g. acc 0, multiplier 31, value true: Boolean.hashCode(true) is 1231, so the result is
        // 1231 * 31 = 38161.
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    /** builder + value + end, as a String. */
    public static String finishWithLong(long value, String end, StringBuilder builder) {
        // The caller's builder is changed in place, and the returned String is its whole content
        // after value and end are appended.
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** builder + value + end, as a String. */
    public static String finishWithBoolean(StringBuilder builder, boolean value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
