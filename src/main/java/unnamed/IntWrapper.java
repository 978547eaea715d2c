/*
 * Immutable wrapper for one int. Equality is by identity, since equals is not overridden.
 */
package unnamed;

/** One of Compose text's int-backed value classes as its saver restores it (ValueConverter kind 22). */
public final class IntWrapper {
    public final int value;

    public IntWrapper(int value) {
        this.value = value;
    }
}
