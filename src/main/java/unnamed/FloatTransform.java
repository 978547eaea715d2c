/*
 * A float function, whose identityFloat returns apply(x) rather than x itself.
 */
package unnamed;

/** A float-to-float function. */
public interface FloatTransform {
    float apply(float x);

    /** apply under the name CoroutineErrors implements. */
    default float identityFloat(float x) { return apply(x); }
}
