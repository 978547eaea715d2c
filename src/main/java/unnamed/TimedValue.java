/*
 * Holds an int tied to a timestamp. copyFrom takes only the value from another TimedValue, and
 * newInstance builds a copy under a new timestamp.
 */
package unnamed;

public final class TimedValue extends Timestamped {
    public int value;

    public TimedValue(long timestamp, int value) {
        super(timestamp);
        this.value = value;
    }

    @Override
    public final void copyFrom(Timestamped other) {
        // other must be a TimedValue or the cast throws. This object's own timestamp stays as it
        // was.
        this.value = ((TimedValue) other).value;
    }

    @Override
    public final Timestamped newInstance(long timestamp) {
        return new TimedValue(timestamp, this.value);
    }
}
