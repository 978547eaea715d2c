package unnamed;

/**
 * Strided iterator over a flat array of pairs laid out as key, value, key, value.
 */
public final class AlternatingElementIterator extends StrideIterator {
    public final byte mode;

    public AlternatingElementIterator(byte b) {
        super();
        this.mode = b;
    }

    // Steps two slots at a time; mode 0 yields the even slots, any other mode the odd ones.
    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                int i = this.position;
                // Position always moves by 2 so that it stays on the first slot of a pair; the odd
                // mode reads position plus 1.
                this.position = i + 2;
                return this.array[i];
            default:
                int i2 = this.position;
                this.position = i2 + 2;
                return this.array[i2 + 1];
        }
    }
}
