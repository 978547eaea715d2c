/*
 * Encodes bytes as Base64-style text from a supplied 64-character alphabet with = padding. Whole
 * three-byte groups are encoded here, and a final one or two bytes go to the inherited encodeTail.
 */
package unnamed;

import java.io.IOException;

public final class Base64Encoder2 extends BaseEncoder {
    public Base64Encoder2(String str, String str2) {
        super(new Base64Alphabet(str, str2.toCharArray()), '=');
        // The alphabet must have exactly 64 characters; this check runs only after the superclass
        // has been built with it.
        Checks.checkArgument(str2.length() == 64);
    }

    @Override
    public final void encodeBlocks(StringBuilder sb, byte[] bArr, int bytes) throws IOException {
        // The byte count must lie between 0 and the array length.
        Checks.checkPositionIndexes(0, bytes, bArr.length);
        int i = bytes;
        int i2 = 0;
        // Each group of three bytes becomes four characters; a shorter remainder goes to encodeTail.
        while (i >= 3) {
            // For example, bytes 01 02 03 give 66051, which splits into six-bit indices 0, 16, 8
            // and 3.
            int i3 = ((bArr[i2 + 2] & 255) | ((bArr[i2] & 255) << 16) | ((bArr[i2 + 1] & 255) << 8)) >>> 0;
            char[] cArr = this.alphabet.chars;
            char[] cArr2 = cArr;
            sb.append(cArr2[i3 >>> 18]);
            sb.append(cArr[(i3 >>> 12) & 63]);
            sb.append(cArr[(i3 >>> 6) & 63]);
            sb.append(cArr[i3 & 63]);
            i -= 3;
            i2 += 3;
        }
        if (i2 < bytes) {
            encodeTail(sb, bArr, i2, bytes - i2);
        }
    }
}
