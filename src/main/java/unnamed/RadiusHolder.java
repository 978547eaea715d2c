/*
 * Holds one int value as restored by a saver.
 */
package unnamed;

/** One of Compose text's int-backed value classes as its saver restores it (ValueConverter kind 24). */
public final class RadiusHolder {
    public final int value;

    public RadiusHolder(int value) {
        this.value = value;
    }
}
