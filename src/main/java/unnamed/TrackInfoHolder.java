/*
 * Holds per-track state built from a track's settings: the sample sink and callbacks, a mutable
 * sample count and format, and flags fixed in the constructor. isTypeTwo is true only for track
 * type 2, isItut35Payload only for the T.35 sample MIME type, and a TrueHdHelper exists only for
 * audio/true-hd.
 */
package unnamed;

import java.util.Objects;

public final class TrackInfoHolder {
    public final Settings2 track;
    public final SampleIndex sampleSink;
    public final TrackCallbacks trackCallbacks;
    public final boolean isTypeTwo;
    public final boolean isItut35Payload;
    public final TrueHdHelper trueHdHelper;
    public int sampleCount;
    public Format format;

    public TrackInfoHolder(
            Settings2 track, SampleIndex sampleSink, TrackCallbacks trackCallbacks) {
        this.track = track;
        this.sampleSink = sampleSink;
        this.trackCallbacks = trackCallbacks;
        int trackType = track.trackType;
        Format format = track.format;
        this.isTypeTwo = trackType == 2;
        // A null sampleMimeType makes both checks false without throwing.
        this.isItut35Payload = Objects.equals(format.sampleMimeType, "application/x-itut-t35");
        this.trueHdHelper = "audio/true-hd".equals(format.sampleMimeType) ? new TrueHdHelper() : null;
    }
}
