/*
 * The no-argument constructor starts value at 0, and value stays mutable so it can be shared.
 */
package unnamed;

/** Mutable holder for one int (a captured local, like Kotlin's Ref.IntRef). */
public final class IntHolder {
    public int value;

    public IntHolder() {
    }

    public IntHolder(int value) {
        this.value = value;
    }
}
