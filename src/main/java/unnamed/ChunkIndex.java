/*
 * Maps playback times to byte offsets for a stream split into chunks, using four parallel arrays
 * indexed by chunk. The constructor works out the total duration from the last chunk.
 * getSeekPoints binary-searches the chunk start times for the chunk at or before the requested
 * time. When the time falls strictly inside a chunk that has a successor, it also returns the next
 * chunk's start.
 */
package unnamed;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekMap.SeekPoints;
import androidx.media3.extractor.SeekPoint;
import java.util.Arrays;

public final class ChunkIndex implements SeekMap {
    public final int[] sizes;
    public final long[] offsets;
    public final long[] durationsUs;
    public final long[] timesUs;
    public final int length;
    public final long durationUs;

    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        // The length comes from sizes alone, so the other three arrays must be at least as long
        // for the indexing below.
        int length = sizes.length;
        this.length = length;
        if (this.length > 0) {
            length--;
            // The total duration is the last chunk's start plus that chunk's duration. For
            // example, a start of 8000000 and a duration of 2000000 give 10000000; an empty index
            // gets 0 instead.
            this.durationUs = durationsUs[length] + timesUs[length];
            return;
        }
        this.durationUs = 0L;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        SeekPoints seekPoints;
        int i = Util.binarySearchFloor(this.timesUs, timeUs, true);
        SeekPoint seekPoint = new SeekPoint(this.timesUs[i], this.offsets[i]);
        // Example: with starts [0, 5000000], a request for 2000000 finds index 0 and also returns
        // the point at 5000000. A request for exactly 0, or any request landing on the last chunk,
        // returns one point twice.
        if (this.timesUs[i] < timeUs && i != (this.length - 1)) {
            seekPoints = new SeekPoints(seekPoint, new SeekPoint(this.timesUs[i + 1], this.offsets[i + 1]));
        } else {
            seekPoints = new SeekPoints(seekPoint, seekPoint);
        }
        return seekPoints;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final String toString() {
        return (((((((("ChunkIndex(length=" + this.length + ", sizes=") + Arrays.toString(this.sizes)) + ", offsets=") + Arrays.toString(this.offsets)) + ", timeUs=") + Arrays.toString(this.timesUs)) + ", durationsUs=") + Arrays.toString(this.durationsUs)) + ")";
    }
}
