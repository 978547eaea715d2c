/*
 * Holds a channel's stream id, name, logo, guide channel id and favourite flag, with value
 * equality over all five. getChannelId, getChannelName and isFavorite expose fields under getter
 * names.
 */
package unnamed;

import java.util.Objects;

/** A live channel with its effective EPG channel id and favourite flag. */
public final class ChannelEpgInfo {
    public final long streamId;
    public final String name;
    public final String logoUrl;
    /**
     * Equality compares this with Objects.equals, so two null guide ids count as equal.
     */
    public final String epgChannelId;
    public final boolean favorite;

    public ChannelEpgInfo(long streamId, String name, String logoUrl, String epgChannelId, boolean favorite) {
        this.streamId = streamId;
        this.name = name;
        this.logoUrl = logoUrl;
        this.epgChannelId = epgChannelId;
        this.favorite = favorite;
    }

    /** The channel's stream id, under the name the sports loader reads. */
    public long getChannelId() { return streamId; }

    public String getChannelName() { return name; }

    public boolean isFavorite() { return favorite; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChannelEpgInfo)) return false;
        ChannelEpgInfo that = (ChannelEpgInfo) other;
        return streamId == that.streamId
                && Objects.equals(name, that.name)
                && Objects.equals(logoUrl, that.logoUrl)
                && Objects.equals(epgChannelId, that.epgChannelId)
                && favorite == that.favorite;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal values keep equal hash codes
        // in sets and maps.
        return Objects.hash(streamId, name, logoUrl, epgChannelId, favorite);
    }
}
