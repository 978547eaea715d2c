/*
 * Starts toString-style text in one call and returns the builder, so the caller can keep appending
 * fields.
 */
package unnamed;

/** The start of a Kotlin data-class toString. */
public final class StringBuilderHelpers {
    private StringBuilderHelpers() {
    }

    /** prefix, the long, next, then value. */
    public static StringBuilder startWithLong(long first, String prefix, String next, String value) {
        // The long goes between prefix and next, so (5, "A(id=", ", b=", "x") gives A(id=5, b=x.
        return new StringBuilder(prefix).append(first).append(next).append(value);
    }
}
