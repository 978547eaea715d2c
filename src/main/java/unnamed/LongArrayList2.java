/*
 * Keeps a growable list of primitive longs in an array that may be longer than size. Only the
 * first size slots count toward hashCode and toString.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayList2 {
    public long[] elements;
    public int size;

    public LongArrayList2(int i) {
        // Capacity 0 shares one empty array, which the first add replaces.
        this.elements = i == 0 ? EmptyLongArrays.EMPTY_LONGS : new long[i];
    }

    public final void add(long j) {
        int i = this.size + 1;
        long[] jArr = this.elements;
        if (jArr.length < i) {
            // Grows to the larger of the needed size and 1.5 times the old length: a full 16-slot
            // array grows to 24, while from capacity 0 the first add makes room for just 1.
            jArr = Arrays.copyOf(jArr, Math.max(i, (jArr.length * 3) / 2));
            this.elements = jArr;
        }
        int i2 = this.size;
        jArr[i2] = j;
        this.size = i2 + 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LongArrayList2) {
            LongArrayList2 longArrayList2 = (LongArrayList2) obj;
            int i = longArrayList2.size;
            int i2 = this.size;
            if (i == i2) {
                long[] jArr = this.elements;
                long[] jArr2 = longArrayList2.elements;
                // Elements are compared pairwise over the range rangeOf builds from 0 and size; an
                // empty range counts as equal.
                IntRange rangeOf = ChangeCounter.rangeOf(0, i2);
                int i3 = rangeOf.first;
                int i4 = rangeOf.last;
                if (i3 <= i4) {
                    while (jArr[i3] == jArr2[i3]) {
                        if (i3 == i4) {
                            return true;
                        }
                        i3++;
                    }
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long[] jArr = this.elements;
        int i = this.size;
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            // Adds each element's hash times 31, so order does not matter: [1, 2] and [2, 1] both
            // give 93.
            i2 += Long.hashCode(jArr[i3]) * 31;
        }
        return i2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        long[] jArr = this.elements;
        int i = this.size;
        for (int i3 = 0; i3 < i; i3++) {
            if (i3 == -1) {
                sb.append((CharSequence) "...");
                return sb.toString();
            }
            if (i3 != 0) {
                sb.append((CharSequence) ", ");
            }
            sb.append(jArr[i3]);
        }
        // Produces text such as "[1, 2]".
        sb.append((CharSequence) "]");
        return sb.toString();
    }

    public LongArrayList2() {
        // The default capacity is 16.
        this(16);
    }
}
