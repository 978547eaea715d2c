/*
 * An OffsetClock whose adjust returns each instant unchanged; the constructor only forwards base,
 * source and windowMs.
 */
package unnamed;

public final class IdentityOffsetClock extends OffsetClock {
    @Override
    public final long adjust(long instant) {
        return instant;
    }

    public IdentityOffsetClock(TimeBase base, TimeBase source, int windowMs) {
        super(base, source, windowMs);
    }
}
