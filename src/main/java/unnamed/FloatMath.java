/*
 * Starts a StringBuilder for a toString text.
 */
package unnamed;

/** Data-class toString start under this decompiled name (the member the entity classes call). */
public final class FloatMath {
    private FloatMath() {
    }

    /** new StringBuilder(prefix).append(first).append(separator).append(second). */
    public static StringBuilder h(long first, String prefix, String separator, String second) {
        // h(5, "A(id=", ", name=", "x") gives "A(id=5, name=x", and the caller appends the rest.
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        return builder;
    }
}
