/*
 * Value object for one radio_stations row, with equality and hashing over all ten fields.
 */
package unnamed;

import java.util.Objects;

/** A radio_stations row. */
public final class RadioStationEntity {
    public final long playlistId;
    public final long streamId;
    public final String name;
    public final String logoUrl;
    public final String categoryId;
    public final Long addedAt;
    public final int sortOrder;
    public final long hash;
    public final String streamUrl;
    public final Long deletedAt;

    public RadioStationEntity(long playlistId, long streamId, String name, String logoUrl, String categoryId, Long addedAt, int sortOrder, long hash, String streamUrl, Long deletedAt) {
        this.playlistId = playlistId;
        this.streamId = streamId;
        this.name = name;
        this.logoUrl = logoUrl;
        this.categoryId = categoryId;
        this.addedAt = addedAt;
        this.sortOrder = sortOrder;
        this.hash = hash;
        this.streamUrl = streamUrl;
        this.deletedAt = deletedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RadioStationEntity)) return false;
        RadioStationEntity that = (RadioStationEntity) other;
        // Primitive fields are compared with ==, and nullable fields with Objects.equals, so two
        // nulls count as equal. Two rows that differ only in deletedAt (null versus a value) are
        // unequal.
        return playlistId == that.playlistId
                && streamId == that.streamId
                && Objects.equals(name, that.name)
                && Objects.equals(logoUrl, that.logoUrl)
                && Objects.equals(categoryId, that.categoryId)
                && Objects.equals(addedAt, that.addedAt)
                && sortOrder == that.sortOrder
                && hash == that.hash
                && Objects.equals(streamUrl, that.streamUrl)
                && Objects.equals(deletedAt, that.deletedAt);
    }

    @Override
    public int hashCode() {
        // This hashes exactly the fields equals compares, so equal entities hash alike in sets and
        // maps. A field added to one of the two methods must be added to the other.
        return Objects.hash(playlistId, streamId, name, logoUrl, categoryId, addedAt, sortOrder, hash, streamUrl, deletedAt);
    }
}
