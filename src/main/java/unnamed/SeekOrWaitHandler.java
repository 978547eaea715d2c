/*
 * Callback with two modes. Kind 0 filters layout updates through a latch stored in the pe6 target.
 * Kind 1 turns timestamps into playback positions for a PlaybackSeeker.
 */
package unnamed;

public final class SeekOrWaitHandler implements wf2 {
    public final byte kind;
    public final float rate;
    public final Object target;

    public SeekOrWaitHandler(float rate, pe6 target) {
        this.kind = 0;
        this.rate = rate;
        this.target = target;
    }

    public SeekOrWaitHandler(PlaybackSeeker seeker, float rate) {
        this.kind = 1;
        this.target = seeker;
        this.rate = rate;
    }

    @Override
    public final Object b(Object input) {
        byte kind = this.kind;
        float rate = this.rate;
        Object target = this.target;
        boolean result = false;
        switch(kind) {
            case 0:
                pe6 startSent = (pe6)target;
                OrientedLayout m = (OrientedLayout)input;
                boolean wasWaiting = y73.z(m.getStatus(), "waiting");
                boolean isCurrentItemMarker;
                if (m.getOrientation() == null) {
                    isCurrentItemMarker = false;
                } else {
                    Orientation orientation = m.getOrientation();
                    orientation.getClass();
                    isCurrentItemMarker = AppUtils.isWithinAngleRange(orientation, rate);
                }

                // startSent.o latches: it turns true the first time y73.z matches the status to
                // "waiting" and AppUtils.isWithinAngleRange accepts the orientation for rate. It
                // then stays true, so the method returns true until then and false on every later
                // call; a null orientation never sets it.
                if (startSent.o || wasWaiting && isCurrentItemMarker) {
                    result = true;
                }

                startSent.o = result;
                return !result;
            default:
                PlaybackSeeker seeker = (PlaybackSeeker)target;
                long absolutePts = (Long)input;
                if (!seeker.isBusy()) {
                    OffsetTracker tracker = seeker.offsetTracker;
                    // Long.MIN_VALUE means no offset yet. The first timestamp becomes the offset
                    // and seeking is set true, so that sample maps to position 0.
                    if (tracker.getOffset() == Long.MIN_VALUE) {
                        tracker.setOffset(absolutePts);
                        ((WritableState)seeker.seeking.state_delegate).setValue(true);
                    }

                    long playbackPts = absolutePts - tracker.getOffset();
                    // Rate 0 skips the division and passes true to applySeek. Example: offset
                    // 1000, timestamp 3000 and rate 2 give (3000 - 1000) / 2 = 1000.
                    if (rate != 0.0F) {
                        playbackPts = ScopeFactory.roundToLong((double)playbackPts / (double)rate);
                    }

                    seeker.setPosition(playbackPts);
                    seeker.applySeek(playbackPts, rate == 0.0F);
                }

                return m88.a;
        }
    }
}
