/*
 * Compares dp floats with Float.compare, so NaN sorts above everything.
 */
package unnamed;

/** Dp comparisons on raw dp floats. */
public final class Dp {
    private Dp() { }

    public static int compare(float a, float b) { return Float.compare(a, b); }
}
