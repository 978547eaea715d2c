/*
 * Holds one live channel row in immutable fields, with value equality over all fourteen of them,
 * so two rows match only when every column, hash and deletedAt included, is equal. The accessors
 * streamId() and name() expose two of the fields under method names for callers that read them
 * that way.
 */
package unnamed;

import java.util.Objects;

/** A live_channels row. */
public final class ChannelEntity {
    public final long playlistId;
    public final long streamId;
    public final Integer number;
    public final String name;
    public final String logoUrl;
    public final String epgChannelId;
    public final String categoryId;
    public final boolean hasCatchUp;
    public final int catchUpDays;
    /**
     * addedAt and deletedAt are boxed and can be null; Objects.equals counts two nulls as equal,
     * so unset times do not break equality.
     */
    public final Long addedAt;
    public final int sortOrder;
    /**
     * Compared like every other column, so rows with the same content but different hash values
     * are not equal.
     */
    public final long hash;
    public final String streamUrl;
    public final Long deletedAt;

    public ChannelEntity(long playlistId, long streamId, Integer number, String name, String logoUrl, String epgChannelId, String categoryId, boolean hasCatchUp, int catchUpDays, Long addedAt, int sortOrder, long hash, String streamUrl, Long deletedAt) {
        this.playlistId = playlistId;
        this.streamId = streamId;
        this.number = number;
        this.name = name;
        this.logoUrl = logoUrl;
        this.epgChannelId = epgChannelId;
        this.categoryId = categoryId;
        this.hasCatchUp = hasCatchUp;
        this.catchUpDays = catchUpDays;
        this.addedAt = addedAt;
        this.sortOrder = sortOrder;
        this.hash = hash;
        this.streamUrl = streamUrl;
        this.deletedAt = deletedAt;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns early before the field comparisons, and a null or another type fails
        // the instanceof test.
        if (this == other) return true;
        if (!(other instanceof ChannelEntity)) return false;
        ChannelEntity that = (ChannelEntity) other;
        return playlistId == that.playlistId
                && streamId == that.streamId
                && Objects.equals(number, that.number)
                && Objects.equals(name, that.name)
                && Objects.equals(logoUrl, that.logoUrl)
                && Objects.equals(epgChannelId, that.epgChannelId)
                && Objects.equals(categoryId, that.categoryId)
                && hasCatchUp == that.hasCatchUp
                && catchUpDays == that.catchUpDays
                && Objects.equals(addedAt, that.addedAt)
                && sortOrder == that.sortOrder
                && hash == that.hash
                && Objects.equals(streamUrl, that.streamUrl)
                && Objects.equals(deletedAt, that.deletedAt);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal rows always share a hash code and
        // work as set members or map keys.
        return Objects.hash(playlistId, streamId, number, name, logoUrl, epgChannelId, categoryId, hasCatchUp, catchUpDays, addedAt, sortOrder, hash, streamUrl, deletedAt);
    }

    /** The stream id under the accessor name the search index reads. */
    public long streamId() {
        return streamId;
    }

    public String name() {
        return name;
    }
}
