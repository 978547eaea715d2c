/*
 * Holds one int fixed at construction; with no equals, two holders compare by identity.
 */
package unnamed;

/** One of Compose text's int-backed value classes as its saver restores it (ValueConverter kind 28). */
public final class CountHolder {
    public final int value;

    public CountHolder(int value) {
        this.value = value;
    }
}
