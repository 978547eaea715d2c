/*
 * Forwards reads to a wrapped byte source and records the exception when a read throws. The same
 * exception is rethrown unchanged.
 */
package unnamed;

public final class RecordingSource extends ForwardingByteSource {
    public Exception recordedException;

    public RecordingSource(ByteSource delegate) {
        super(delegate);
    }

    @Override // unnamed.ForwardingByteSource
    public final long read(long maxBytes, DataBuffer sink) {
        try {
            return super.read(maxBytes, sink);
        } catch (Exception e) {
            // Each failure overwrites the field, and a successful read never clears it, so it
            // holds the most recent failure.
            this.recordedException = e;
            throw e;
        }
    }
}
