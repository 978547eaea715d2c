/*
 * Three chained steps for toString-style text. startWithLong opens the builder, appendFields adds
 * two int fields around a label, and appendAndFinish appends a final boolean and the closing text,
 * then returns the String. Each step works on one shared builder, so they run in that order.
 */
package unnamed;

/** Data-class toString start under this decompiled name (the member the entity classes call). */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** new StringBuilder(prefix).append(first).append(separator).append(second). */
    public static StringBuilder startWithLong(long first, String prefix, String separator, String second) {
        // Example: (3, "Row(id=", ", name=", "a") yields Row(id=3, name=a.
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        return builder;
    }

    /** Appends first, the label, second and the closing label (a data class toString step). */
    public static StringBuilder appendFields(StringBuilder builder, int first, String label, int second, String closingLabel) {
        // The builder is changed in place and returned, not copied.
        return builder.append(first).append(label).append(second).append(closingLabel);
    }

    /** Appends the last field and the closing text and returns the string (a data class toString's end). */
    public static String appendAndFinish(StringBuilder builder, boolean last, String closing) {
        // A boolean appends as the text true or false.
        return builder.append(last).append(closing).toString();
    }
}
