/*
 * Seeker that answers seeks from a second Seekable and shifts both returned positions by the
 * current offset, leaving their times unchanged; the constructor's first Seekable only goes to the
 * forwarding base.
 */
package unnamed;

public final class OffsetTimeline extends ForwardingSeeker {
    public final TimeOffset offsetProvider;
    public final Seekable delegate2;

    public OffsetTimeline(TimeOffset offsetProvider, Seekable delegate, Seekable delegate2) {
        super(delegate);
        this.offsetProvider = offsetProvider;
        this.delegate2 = delegate2;
    }

    @Override
    public SeekPointPair seek(long timestamp) {
        SeekPointPair range = this.delegate2.seek(timestamp);
        // both points are shifted by the same offset
        long offset = this.offsetProvider.value;
        return new SeekPointPair(
                new SeekPosition(
                        range.first.timeUs,
                        range.first.position + offset
                ),
                new SeekPosition(
                        range.second.timeUs,
                        range.second.position + offset
                )
        );
    }

    /** The forwarding seek map's seek points, shifted as seek shifts them. */
    @Override
    public SeekPositions e(long timeUs) {
        return seek(timeUs).toPositions();
    }
}
