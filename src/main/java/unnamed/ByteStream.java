/*
 * Wraps a ByteArrayBuffer. Each open() copies the bytes written so far into a new stream, so later
 * writes don't reach an already opened one.
 */
package unnamed;

/** Bytes readable as a stream, built from a filled ByteArrayBuffer. */
public final class ByteStream {
    public final ByteArrayBuffer buffer;

    public ByteStream(ByteArrayBuffer buffer) { this.buffer = buffer; }

    /** A stream over the written bytes. */
    public java.io.InputStream open() { return new java.io.ByteArrayInputStream(buffer.toByteArray()); }
}
