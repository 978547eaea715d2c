/*
 * Only keeps the ByteEncoder given at construction in a public final field.
 */
package unnamed;

/** A codec of primitive values over one byte encoder. */
public final class PrimitiveCodec {
    public final ByteEncoder encoder;

    public PrimitiveCodec(ByteEncoder encoder) {
        this.encoder = encoder;
    }
}
