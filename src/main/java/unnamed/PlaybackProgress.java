/*
 * Immutable pair of position and duration in milliseconds with value equality and hashing over
 * both.
 */
package unnamed;

/** Current playback position/duration. */
public final class PlaybackProgress {
    public final long positionMs;
    public final long durationMs;

    public PlaybackProgress(long positionMs, long durationMs) {
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlaybackProgress)) return false;
        PlaybackProgress that = (PlaybackProgress) other;
        if (this.positionMs != that.positionMs) return false;
        if (this.durationMs != that.durationMs) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // e.g. positionMs 1 and durationMs 2 give 1*31 + 2 = 33, as Long.hashCode of a small
        // non-negative long is the value itself.
        int result = Long.hashCode(this.positionMs) * 31;
        result += Long.hashCode(this.durationMs);
        return result;
    }

    @Override
    public String toString() {
        // Renders PlaybackProgress(positionMs=…, durationMs=…).
        StringBuilder sb = HashUtils.startBuilder(this.positionMs, "PlaybackProgress(positionMs=", ", durationMs=");
        return HashCombiner.appendAndClose(this.durationMs, ")", sb);
    }
}
