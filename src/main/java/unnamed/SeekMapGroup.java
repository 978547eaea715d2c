/*
 * Keeps child seek maps in an array; each child maps a time in microseconds to seek points through
 * b.
 */
package unnamed;

import androidx.media3.extractor.SeekMap.SeekPoints;

/** Child seek maps of an {@link IndexedSeekMap} of type 0; the earliest position wins. */
public final class SeekMapGroup {
    /** One child map. */
    public interface Child {
        SeekPoints b(long timeUs);
    }

    /**
     * Kept exactly as passed, not copied.
     */
    public final Child[] children;

    public SeekMapGroup(Child[] children) {
        this.children = children;
    }
}
