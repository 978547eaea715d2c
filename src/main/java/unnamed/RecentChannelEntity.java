/*
 * An immutable value for one recent channel row, compared and hashed by all four fields.
 */
package unnamed;

import java.util.Objects;

/** A recent_channels row. */
public final class RecentChannelEntity {
    public final long playlistId;
    public final long streamId;
    public final long profileId;
    public final long watchedAt;

    public RecentChannelEntity(long playlistId, long streamId, long profileId, long watchedAt) {
        this.playlistId = playlistId;
        this.streamId = streamId;
        this.profileId = profileId;
        this.watchedAt = watchedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RecentChannelEntity)) return false;
        RecentChannelEntity that = (RecentChannelEntity) other;
        // Rows are equal only when playlist, stream, profile and watch time all match, so the same
        // channel watched at two different times gives two distinct values.
        return playlistId == that.playlistId
                && streamId == that.streamId
                && profileId == that.profileId
                && watchedAt == that.watchedAt;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal rows always give the same
        // hash.
        return Objects.hash(playlistId, streamId, profileId, watchedAt);
    }
}
