package unnamed;

/**
 * Implemented by values that carry a timestamp.
 * (A record in the manner of Compose's StateRecord: TimedValue and TimedOffset extend it, copy
 * their payload with copyFrom and make a copy under another timestamp.)
 */
public abstract class Timestamped {
    public final long timestamp;

    public Timestamped(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public abstract void copyFrom(Timestamped other);

    /** A copy under another timestamp; TimedOffset names it withTimestamp, TimedValue newInstance. */
    public Timestamped withTimestamp(long timestamp) {
        return newInstance(timestamp);
    }

    public Timestamped newInstance(long timestamp) {
        return withTimestamp(timestamp);
    }
}
