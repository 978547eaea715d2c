/*
 * Wraps a long whose 64 bits are read as an unsigned number, for equality, hashing, text and
 * ordering.
 */
package unnamed;

public final class UnsignedLong implements Comparable {
    public final long value;

    public UnsignedLong(long value) {
        this.value = value;
    }

    public static final boolean areEqual(long l, long l1) {
        return l == l1;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof UnsignedLong) {
            return this.value == ((UnsignedLong) obj).value;
        }
        return false;
    }

    public final int hashCode() {
        long j = this.value;
        // Folds the high and low 32 bits together, the same formula as Long.hashCode.
        return (int) (j ^ (j >>> 32));
    }

    public final String toString() {
        return CursorColumns.unsignedToString(10, this.value);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        long j = this.value;
        // For example -1, which is 2^64 - 1 unsigned, flips to Long.MAX_VALUE and so orders above
        // 1; an argument of another type fails the cast with ClassCastException.
        long j2 = ((UnsignedLong) obj).value;
        // flipping the sign bit makes a signed comparison order the values as unsigned
        return ObfuscatedStateHelpers.compareLongs(j ^ Long.MIN_VALUE, j2 ^ Long.MIN_VALUE);
    }
}
