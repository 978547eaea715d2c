/*
 * Takes each captured value as a byte array, one call per value.
 */
package unnamed;

/** Receives the bytes of each complete JSON value ChunkParser captured (a copy). */
public interface ChunkConsumer {
    void accept(byte[] chunk);
}
