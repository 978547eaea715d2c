/*
 * Pairs an offset with a timestamp. withTimestamp builds a fresh copy at another time, and
 * copyFrom casts its argument and overwrites only the offset.
 */
package unnamed;

public final class TimedOffset extends Timestamped {
    public long offsetUs;

    public TimedOffset(long timestampUs, long offsetUs) {
        super(timestampUs);
        this.offsetUs = offsetUs;
    }

    @Override
    public final void copyFrom(Timestamped other) {
        this.offsetUs = ((TimedOffset) other).offsetUs;
    }

    @Override
    public final Timestamped withTimestamp(long timestampUs) {
        return new TimedOffset(timestampUs, this.offsetUs);
    }
}
