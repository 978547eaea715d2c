/*
 * Holds one Media3 TrackEncryptionBox in a final field, without copying it.
 */
package unnamed;

import androidx.media3.extractor.mp4.TrackEncryptionBox;

/** One sample-description encryption box of a parsed track (Media3's TrackEncryptionBox). */
public final class Segment {
    public final TrackEncryptionBox box;

    public Segment(TrackEncryptionBox box) {
        this.box = box;
    }
}
