/*
 * BaseValue holding one int. getValue autoboxes it to Integer, and equality and hash follow the
 * int alone, so IntValue(5) equals any other IntValue(5).
 */
package unnamed;

public final class IntValue extends BaseValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IntValue)) return false;
        IntValue that = (IntValue) other;
        return value == that.value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }
}
