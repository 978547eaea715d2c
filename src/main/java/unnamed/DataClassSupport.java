/*
 * Static steps for data-class hashCode and toString. mixBooleanHash adds Boolean.hashCode, which
 * is 1231 for true and 1237 for false, before multiplying.
 */
package unnamed;

/** The outlined steps of data classes' hashCode and toString. */
public final class DataClassSupport {
    private DataClassSupport() { }

    /** (hash + Boolean.hashCode(value)) * multiplier. */
    public static int mixBooleanHash(int hash, int multiplier, boolean value) { return (hash + Boolean.hashCode(value)) * multiplier; }

    /** Appends first, label, second and the next label. */
    public static void appendFields(StringBuilder builder, int first, String label, int second, String nextLabel) {
        // Example: 3, ", b=", 4, ", c=" appends "3, b=4, c=", and the builder is left for the
        // caller to finish.
        builder.append(first).append(label).append(second).append(nextLabel);
    }
}
