/*
 * An immutable pair of a stream id and its hash, read per row by the sync.
 */
package unnamed;

/** A stream's content hash as the sync reads it (streamId, hash) to skip unchanged rows. */
public final class StreamHash {
    public final long streamId;
    public final long hash;

    public StreamHash(long streamId, long hash) {
        this.streamId = streamId;
        this.hash = hash;
    }
}
