/*
 * An immutable pair with field-wise equality. equals compares timestamps exactly and bitrates
 * through Double.compare, so two NaN rates count as equal while 0.0 and -0.0 do not. hashCode
 * hashes the same two fields, which keeps it consistent with equals.
 */
package unnamed;

/** One throughput measurement: when it was taken (ms) and its rate in Mbit/s. */
public final class BandwidthSample {
    public final long timestamp;
    public final double effectiveBitrate;

    public BandwidthSample(long timestamp, double effectiveBitrate) {
        this.timestamp = timestamp;
        this.effectiveBitrate = effectiveBitrate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BandwidthSample)) {
            return false;
        }
        BandwidthSample sample = (BandwidthSample) other;
        return timestamp == sample.timestamp && Double.compare(effectiveBitrate, sample.effectiveBitrate) == 0;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(timestamp) * 31 + Double.hashCode(effectiveBitrate);
    }

    @Override
    public String toString() {
        return "BandwidthSample(timestamp=" + timestamp + ", effectiveBitrate=" + effectiveBitrate + ")";
    }
}
