/*
 * Immutable value holding two ids and four display strings for one hero entry, with field-by-field
 * equality, hashing and a readable toString.
 */
package unnamed;

public final class HeroItem {
    public final long playlistId;
    public final long streamId;
    public final String title;
    public final String subtitle;
    public final String posterUrl;
    public final String backdropUrl;

    public HeroItem(long playlistId, long streamId, String title, String subtitle, String posterUrl, String backdropUrl) {
        this.playlistId = playlistId;
        this.streamId = streamId;
        this.title = title;
        this.subtitle = subtitle;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
    }

    public final String getTitle() { return title; }
    public final String getSubtitle() { return subtitle; }
    public final String getPosterUrl() { return posterUrl; }
    public final String getBackdropUrl() { return backdropUrl; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HeroItem)) return false;
        HeroItem that = (HeroItem) other;
        // The primitive ids are compared before the four string fields.
        if (this.playlistId != that.playlistId) return false;
        if (this.streamId != that.streamId) return false;
        if (!y73.z(this.title, that.title)) return false;
        if (!y73.z(this.subtitle, that.subtitle)) return false;
        if (!y73.z(this.posterUrl, that.posterUrl)) return false;
        if (!y73.z(this.backdropUrl, that.backdropUrl)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds fields in declaration order with multiplier 31, and subtitle, posterUrl and
        // backdropUrl add 0 when null; e.g. playlistId 1 starts result at 31, since Long.hashCode
        // of a small non-negative long is the value itself.
        int result = Long.hashCode(this.playlistId) * 31;
        result = HashCombiner.combineLong(result, 31, this.streamId);
        result = HashUtils.combine(result, 31, this.title);
        result = result + (this.subtitle == null ? 0 : this.subtitle.hashCode());
        result = result * 31 + (this.posterUrl == null ? 0 : this.posterUrl.hashCode());
        result = result * 31 + (this.backdropUrl == null ? 0 : this.backdropUrl.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Builds HeroItem(playlistId=…, streamId=…, title=…, subtitle=…, posterUrl=…,
        // backdropUrl=…) across four helper calls, each appending its labels and values in order.
        StringBuilder sb = HashUtils.startBuilder(this.playlistId, "HeroItem(playlistId=", ", streamId=");
        HashUtils.appendValue(sb, this.streamId, ", title=", this.title);
        ComposeIntrinsics.appendFields(sb, ", subtitle=", this.subtitle, ", posterUrl=", this.posterUrl);
        return HashUtils.appendFinal(sb, ", backdropUrl=", this.backdropUrl, ")");
    }
}
