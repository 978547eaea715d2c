/*
 * An immutable playback_progress row compared by value over all seven fields. A shortcut
 * constructor for live channels fills in the kind and the timestamp.
 */
package unnamed;

import java.util.Objects;

/** A playback_progress row. */
public final class PlaybackProgressEntity {
    public final long playlistId;
    public final String kind;
    public final long streamId;
    public final long profileId;
    public final long positionMs;
    public final long durationMs;
    public final long updatedAt;

    /** A live channel's progress as the restore builds it (CatalogSyncJob: kind "live", stamped now). */
    public PlaybackProgressEntity(long playlistId, long positionMs, long profileId, long durationMs, long streamId) {
        // The arguments are reordered for the full constructor. For example, (1, 5000, 2, 0, 42)
        // becomes playlist 1, kind live, stream 42, profile 2, position 5000, duration 0 and
        // updatedAt now.
        this(playlistId, "live", streamId, profileId, positionMs, durationMs, System.currentTimeMillis());
    }

    public PlaybackProgressEntity(long playlistId, String kind, long streamId, long profileId, long positionMs, long durationMs, long updatedAt) {
        this.playlistId = playlistId;
        this.kind = kind;
        this.streamId = streamId;
        this.profileId = profileId;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.updatedAt = updatedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlaybackProgressEntity)) return false;
        PlaybackProgressEntity that = (PlaybackProgressEntity) other;
        // updatedAt takes part, so two otherwise identical live rows built a millisecond apart by
        // the shortcut constructor are unequal.
        return playlistId == that.playlistId
                && Objects.equals(kind, that.kind)
                && streamId == that.streamId
                && profileId == that.profileId
                && positionMs == that.positionMs
                && durationMs == that.durationMs
                && updatedAt == that.updatedAt;
    }

    @Override
    public int hashCode() {
        // Covers the same seven fields as equals.
        return Objects.hash(playlistId, kind, streamId, profileId, positionMs, durationMs, updatedAt);
    }
}
