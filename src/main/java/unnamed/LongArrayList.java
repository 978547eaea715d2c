/*
 * Read-only view of the first size entries of a long array. Equality, hashing and text cover only
 * those entries and ignore any capacity beyond size.
 */
package unnamed;

import java.io.Serializable;

public final class LongArrayList implements Serializable {
    /**
     * Shared empty instance backed by a zero-length array.
     */
    public static final LongArrayList EMPTY = new LongArrayList(new long[0], 0);
    public final long[] values;
    public final int size;

    public LongArrayList(long[] values, int size) {
        this.values = values;
        this.size = size;
    }

    public final long get(int index) {
        // The index is checked against size, not values.length, so slots past size cannot be
        // reached through get.
        IndexChecks.checkIndex(index, size);
        return this.values[index];
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LongArrayList)) return false;
        LongArrayList that = (LongArrayList) other;
        // Only the first size elements are compared, so lists backed by arrays of different
        // lengths can be equal.
        if (this.size != that.size) return false;
        for (int i = 0; i < this.size; i++) {
            if (this.get(i) != that.get(i)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        for (int i = 0; i < this.size; i++) {
            // This uses the List-style fold that starts at 1 and multiplies by 31, so an empty
            // list hashes to 1.
            h = h * 31 + LongHashing.hashLong(this.values[i]);
        }
        return h;
    }

    @Override
    public final String toString() {
        if (size == 0) return "[]";
        // Five chars per element is only an initial capacity, and the builder grows as needed.
        StringBuilder sb = new StringBuilder(size * 5);
        sb.append('[');
        sb.append(values[0]);
        for (int i = 1; i < size; i++) {
            sb.append(", ").append(values[i]);
        }
        sb.append(']');
        return sb.toString();
    }
}
