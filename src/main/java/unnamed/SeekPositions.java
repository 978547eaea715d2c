/*
 * Wraps one Media3 SeekPoints without copying it; SeekPointPair both reads and builds these.
 */
package unnamed;

import androidx.media3.extractor.SeekMap;

/** The seek points a seek map returns for a time (Media3's SeekMap.SeekPoints). */
public final class SeekPositions {
    public final SeekMap.SeekPoints points;

    public SeekPositions(SeekMap.SeekPoints points) {
        this.points = points;
    }
}
