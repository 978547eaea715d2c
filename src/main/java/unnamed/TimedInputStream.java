/*
 * Wraps a byte source, timing each delegate read so readTimeMs sums only time spent inside reads,
 * while the end report also gives total time since startTime.
 */
package unnamed;

// Counts bytes and read time and reports them once when the end of the stream is reached
public final class TimedInputStream extends ForwardingByteSource {
    public long bytesRead;
    public boolean ended;
    public long readTimeMs;
    public final long startTime;
    public final RangeUpdateCall listener;

    public TimedInputStream(pc0 delegate, ErrorLogKt errorLogKt, long startTime, RangeUpdateCall listener) {
        super(delegate);
        this.startTime = startTime;
        this.listener = listener;
    }

    @Override
    public final long read(long position, xb0 sink) {
        long j = System.currentTimeMillis();
        long j_read = this.delegate.read(position, sink);
        long j2 = this.readTimeMs;
        // Time is added before the end check, so the final read returning -1 is counted too.
        this.readTimeMs = j2 + (System.currentTimeMillis() - j);
        if (j_read == -1) {
            if (this.ended) {
                return -1;
            }
            this.ended = true;
            // startTime must be a System.currentTimeMillis value; e.g. startTime 1000, end at 4000
            // and 500 ms in reads report (bytesRead, 3000, 500).
            this.listener.invoke(Long.valueOf(this.bytesRead), Long.valueOf(System.currentTimeMillis() - this.startTime), Long.valueOf(this.readTimeMs));
            return -1;
        }
        this.bytesRead += j_read;
        return j_read;
    }
}
