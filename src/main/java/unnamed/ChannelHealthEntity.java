/*
 * Holds one channel health result with value equality over all five fields, so rows that differ
 * only in checkedAt are distinct.
 */
package unnamed;

import java.util.Objects;

/** A channel_health row (failCount comes first in the constructor). */
public final class ChannelHealthEntity {
    /**
     * The number of consecutive DEAD results for the channel; an OK row has 0.
     */
    public final int failCount;
    public final long playlistId;
    public final long streamId;
    public final long checkedAt;
    /**
     * recordChannel writes only OK or DEAD here; healthStatus reads any other text as unknown.
     */
    public final String status;

    public ChannelHealthEntity(int failCount, long playlistId, long streamId, long checkedAt, String status) {
        this.failCount = failCount;
        this.playlistId = playlistId;
        this.streamId = streamId;
        this.checkedAt = checkedAt;
        this.status = status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChannelHealthEntity)) return false;
        ChannelHealthEntity that = (ChannelHealthEntity) other;
        return failCount == that.failCount
                && playlistId == that.playlistId
                && streamId == that.streamId
                && checkedAt == that.checkedAt
                && Objects.equals(status, that.status);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares.
        return Objects.hash(failCount, playlistId, streamId, checkedAt, status);
    }
}
