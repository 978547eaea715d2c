/*
 * An immutable play-count row for one playlist, profile and item, compared by value: equals and
 * hashCode both cover all six fields.
 */
package unnamed;

import java.util.Objects;

/** A play_counts row. */
public final class PlayCountEntity {
    public final long playlistId;
    public final long profileId;
    public final long itemId;
    public final long playCount;
    public final long lastPlayedAt;
    public final String kind;

    public PlayCountEntity(long playlistId, long profileId, long itemId, long playCount, long lastPlayedAt, String kind) {
        this.playlistId = playlistId;
        this.profileId = profileId;
        this.itemId = itemId;
        this.playCount = playCount;
        this.lastPlayedAt = lastPlayedAt;
        this.kind = kind;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlayCountEntity)) return false;
        PlayCountEntity that = (PlayCountEntity) other;
        // Every field takes part, so two rows that differ only in lastPlayedAt or playCount are
        // unequal. kind is compared through Objects.equals, so a null kind matches another null.
        return playlistId == that.playlistId
                && profileId == that.profileId
                && itemId == that.itemId
                && playCount == that.playCount
                && lastPlayedAt == that.lastPlayedAt
                && Objects.equals(kind, that.kind);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal rows always get equal hash codes.
        return Objects.hash(playlistId, profileId, itemId, playCount, lastPlayedAt, kind);
    }
}
