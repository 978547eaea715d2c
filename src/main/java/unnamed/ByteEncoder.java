/*
 * Only stores the kind byte it was built with, as a public field.
 */
package unnamed;

/** An encoder of bytes picked by kind (Defaults2's codec uses kind 7). */
public final class ByteEncoder {
    public final byte kind;

    public ByteEncoder(byte kind) {
        this.kind = kind;
    }
}
