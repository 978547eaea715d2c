/*
 * A growable sequence of bits packed 32 to an int word, least significant bit first, with size
 * counting the bits in use. Appends grow the array first and only ever OR ones in, so they rely on
 * every bit past size staying zero; getBit, toString and clone read the same packing.
 */
package unnamed;

import java.util.Arrays;

public final class BitVector implements Cloneable {
    /**
     * Shared by every vector built with the no-argument constructor; it has no room, so the first
     * append always replaces it.
     */
    public static final int[] EMPTY_WORDS = new int[0];
    public int size;
    public int[] words;

    public final boolean equals(Object obj) {
        if (!(obj instanceof BitVector)) {
            return false;
        }
        BitVector bitVector = (BitVector) obj;
        return this.size == bitVector.size && Arrays.equals(this.words, bitVector.words);
    }

    public final int hashCode() {
        return Arrays.hashCode(this.words) + (this.size * 31);
    }

    public final String toString() {
        // Capacity matches the output: a space before each group of 8 bits plus one character per
        // bit, so 10 bits give " ........ ..", 12 characters.
        StringBuilder sb = new StringBuilder((this.size / 8) + 1 + this.size);
        for (int i = 0; i < this.size; i++) {
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append(getBit(i) ? 'X' : '.');
        }
        return sb.toString();
    }

    public BitVector() {
        this.words = EMPTY_WORDS;
        this.size = 0;
    }

    // Leaves the fields unset; clone() fills them in.
    public BitVector(int i) {
    }

    public final void appendBit(boolean z) {
        ensureCapacity(this.size + 1);
        if (z) {
            int[] iArr = this.words;
            int i = this.size;
            int i2 = i / 32;
            iArr[i2] = (1 << (i & 31)) | iArr[i2];
        }
        this.size++;
    }

    public final void appendBits(int i, int i2) {
        if (i2 < 0 || i2 > 32) {
            CoroutineErrors.fail("Num bits must be between 0 and 32");
            return;
        }
        int i3 = this.size;
        ensureCapacity(i3 + i2);
        // Bits go in from bit i2-1 down to bit 0, so appendBits(5, 3) appends 1, 0, 1.
        for (int i4 = i2 - 1; i4 >= 0; i4--) {
            if (((1 << i4) & i) != 0) {
                int[] iArr = this.words;
                int i5 = i3 / 32;
                iArr[i5] = (1 << (i3 & 31)) | iArr[i5];
            }
            i3++;
        }
        this.size = i3;
    }

    public final void ensureCapacity(int i) {
        if (i > this.words.length * 32) {
            // Grows to about a third more than needed: i = 33 gives ceil(44) = 44 bits, so (44 +
            // 31) / 32 = 2 words, and the new words start at zero.
            int[] iArr = new int[((int) Math.ceil(i / 0.75f) + 31) / 32];
            int[] iArr2 = this.words;
            System.arraycopy(iArr2, 0, iArr, 0, iArr2.length);
            this.words = iArr;
        }
    }

    public final Object clone() {
        int[] iArr = this.words;
        int[] copyOf = Arrays.copyOf(iArr, iArr.length);
        int i = this.size;
        BitVector bitVector = new BitVector(0);
        bitVector.words = copyOf;
        bitVector.size = i;
        return bitVector;
    }

    public final boolean getBit(int i) {
        return (this.words[i / 32] & (1 << (i & 31))) != 0;
    }

    public final int getByteCount() {
        // Rounds up, so 9 bits need 2 bytes.
        return (this.size + 7) / 8;
    }
}
