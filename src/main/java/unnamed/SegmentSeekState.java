/*
 * An immutable holder for a segment table together with its timescale, its segment count and its
 * duration in microseconds.
 */
package unnamed;

/** Segment table of an {@link IndexedSeekMap} of type 1: times in timescale units and positions. */
public final class SegmentSeekState {
    public final lj4 table;
    /**
     * Times in the table count this many units per second: with timescale 90000, a value of 90000
     * is 1 s.
     */
    public final long timescale;
    public final long segmentCount;
    public final long durationUs;

    public SegmentSeekState(lj4 table, long timescale, long segmentCount, long durationUs) {
        this.table = table;
        this.timescale = timescale;
        this.segmentCount = segmentCount;
        this.durationUs = durationUs;
    }

    public long getDurationUs() {
        return durationUs;
    }
}
