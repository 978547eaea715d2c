/*
 * Wraps one int as an immutable value; equality, hash and text all derive from that int, so
 * instances built from the same number are interchangeable.
 */
package unnamed;

public final class AutoClearFocusBehavior {
    public final int value;

    public AutoClearFocusBehavior(int value) {
        this.value = value;
    }

    public static final AutoClearFocusBehavior of(int i) {
        return new AutoClearFocusBehavior(i);
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another instance of this class holding the same int counts as equal.
        return obj instanceof AutoClearFocusBehavior && this.value == ((AutoClearFocusBehavior) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return ComposeIntrinsics.describe(this.value, "AutoClearFocusBehavior(value=", ")");
    }
}
