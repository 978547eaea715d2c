package unnamed;

/** A throughput measurement that SlowDecision keeps (bytes over a time window). */
public final class ThroughputSample {
    public final long bytes;
    public final long durationMs;

    public ThroughputSample(long bytes, long durationMs) {
        this.bytes = bytes;
        this.durationMs = durationMs;
    }
}
