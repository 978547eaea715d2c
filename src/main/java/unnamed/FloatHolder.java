/*
 * Holds one float multiplier, with no checks on its value.
 */
package unnamed;

/** Compose text's BaselineShift (its multiplier) under this name (kind 19). */
public final class FloatHolder {
    public final float multiplier;

    public FloatHolder(float multiplier) {
        this.multiplier = multiplier;
    }
}
