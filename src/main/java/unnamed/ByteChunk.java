/*
 * Pairs a byte array payload with an integer type tag, both held in final fields.
 */
package unnamed;

public final class ByteChunk {
    public final byte[] data;
    public final int type;

    public ByteChunk(int type, byte[] data) {
        this.data = data;
        this.type = type;
    }
}
