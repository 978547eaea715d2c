/*
 * Captures the track group's type source, its length and its per-track support once, at
 * construction; format reads each track's Format from the live group on demand.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

/**
 * Media3's Tracks.Group as R8 left its reads: spec is the media track group (spec.type is the
 * track type), trackCount its length, supported[i] whether track i can be played.
 */
public final class TrackGroupInfo {
    public final androidx.media3.common.Tracks.Group group;
    public final TrackGroup spec;
    public final int trackCount;
    public final boolean[] supported;

    public TrackGroupInfo(androidx.media3.common.Tracks.Group group) {
        this.group = group;
        this.spec = group.getMediaTrackGroup();
        this.trackCount = group.length;
        this.supported = new boolean[group.length];
        // Takes one snapshot per index: a group of three tracks whose second is unsupported gives
        // supported = {true, false, true}.
        for (int i = 0; i < group.length; i++) {
            supported[i] = group.isTrackSupported(i);
        }
    }

    public Format format(int trackIndex) {
        return group.getTrackFormat(trackIndex);
    }
}
