/*
 * Immutable holder of two untyped values, so callers must cast p and q back to the types they
 * stored.
 */
package unnamed;

/** A pair of values (for a segment table: the times array and the positions array). */
public final class lj4 {
    public final Object p;
    public final Object q;

    public lj4(Object p, Object q) {
        this.p = p;
        this.q = q;
    }
}
