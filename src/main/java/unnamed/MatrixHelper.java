/*
 * Resets a 16-float matrix in place to identity; indices 0, 5, 10 and 15 form the diagonal.
 */
package unnamed;

/** Compose's Matrix.reset on a raw float[16]. */
public final class MatrixHelper {
    private MatrixHelper() {}

    /** Sets a 4x4 column-major matrix to identity. */
    public static void reset(float[] m) {
        for (int i = 0; i < 16; i++) m[i] = (i % 5 == 0) ? 1f : 0f;
    }
}
