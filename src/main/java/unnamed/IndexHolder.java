/*
 * Immutable wrapper for one int, set once by the constructor.
 */
package unnamed;

/** One of Compose text's int-backed value classes as its saver restores it (ValueConverter kind 27). */
public final class IndexHolder {
    public final int value;

    public IndexHolder(int value) {
        this.value = value;
    }
}
