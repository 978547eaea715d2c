/*
 * Boxes a dp float in value; of returns its argument unchanged, so no conversion happens.
 */
package unnamed;

/** A Dp as a boxed value (Dp's value; of() is Dp's constructor-impl, the float itself). */
public final class DpValue {
    public final float value;

    public DpValue(float value) { this.value = value; }

    public static float of(float value) { return value; }
}
