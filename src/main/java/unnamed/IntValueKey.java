/*
 * Key wrapping one int: two keys are equal only when both are IntValueKey with the same value, and
 * the hash is value times 31, so 2 gives 62.
 */
package unnamed;

public final class IntValueKey extends PlaceholderHelper {
    public final int value;

    public IntValueKey(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntValueKey) {
            IntValueKey intValueKey = (IntValueKey) obj;
            if (intValueKey.value == this.value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value * 31;
    }
}
