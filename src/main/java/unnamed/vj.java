/*
 * String-building helper for toString output.
 */
package unnamed;

/** Kotlin string-template helpers under this obfuscated name. */
public final class vj {
    private vj() {
    }

    /** prefix, the number, the next label, the next value: the start of a data-class toString. */
    public static StringBuilder h(long value, String prefix, String label, String next) {
        // Appends prefix, value, label and next in that order: h(5, "Row(id=", ", name=", "x")
        // gives Row(id=5, name=x, and the caller finishes the string.
        return new StringBuilder(prefix).append(value).append(label).append(next);
    }
}
