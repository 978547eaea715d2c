/*
 * Converts between Media3's SeekPoints and a pair of SeekPosition values, field by field, in both
 * directions.
 */
package unnamed;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

/** Media3's SeekMap.SeekPoints as a pair of SeekPositions (OffsetTimeline's shape). */
public final class SeekPointPair {
    public final SeekPosition first;
    public final SeekPosition second;

    public SeekPointPair(SeekPosition first, SeekPosition second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Copies timeUs and position of both points, so the result shares no objects with positions.
     */
    static SeekPointPair of(SeekPositions positions) {
        SeekMap.SeekPoints p = positions.points;
        return new SeekPointPair(new SeekPosition(p.first.timeUs, p.first.position), new SeekPosition(p.second.timeUs, p.second.position));
    }

    /**
     * The reverse of of(). It builds new SeekPoint objects, so of(toPositions()) holds the same
     * numbers.
     */
    SeekPositions toPositions() {
        return new SeekPositions(new SeekMap.SeekPoints(new SeekPoint(first.timeUs, first.position), new SeekPoint(second.timeUs, second.position)));
    }
}
