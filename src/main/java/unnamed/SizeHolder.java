/*
 * An immutable holder of one int, set once by the constructor.
 */
package unnamed;

/** One of Compose text's int-backed value classes as its saver restores it (ValueConverter kind 25). */
public final class SizeHolder {
    public final int value;

    public SizeHolder(int value) {
        this.value = value;
    }
}
