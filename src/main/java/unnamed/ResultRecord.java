/*
 * Holds one programme row: the playlist, the start and end values, a hash, the guide channel id
 * and three text fields. The row is compared and hashed as a value over all eight fields.
 */
package unnamed;

import java.util.Objects;

/** An epg_programmes row (the three longs and the hash come first in the constructor). */
public final class ResultRecord {
    public final long playlistId;
    public final long startEpochSec;
    public final long endEpochSec;
    public final long hash;
    public final String epgChannelId;
    public final String title;
    public final String description;
    public final String category;

    public ResultRecord(long playlistId, long startEpochSec, long endEpochSec, long hash, String epgChannelId, String title, String description, String category) {
        this.playlistId = playlistId;
        this.startEpochSec = startEpochSec;
        this.endEpochSec = endEpochSec;
        this.hash = hash;
        this.epgChannelId = epgChannelId;
        this.title = title;
        this.description = description;
        this.category = category;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResultRecord)) return false;
        ResultRecord that = (ResultRecord) other;
        // Every field takes part in equality, so two rows with the same time slot but a different
        // title are different values. The text fields may be null, which Objects.equals handles.
        return playlistId == that.playlistId
                && startEpochSec == that.startEpochSec
                && endEpochSec == that.endEpochSec
                && hash == that.hash
                && Objects.equals(epgChannelId, that.epgChannelId)
                && Objects.equals(title, that.title)
                && Objects.equals(description, that.description)
                && Objects.equals(category, that.category);
    }

    @Override
    public int hashCode() {
        // Hashes all eight fields in constructor order and must stay in step with equals. The
        // stored hash field is just one of the inputs, not this method's result.
        return Objects.hash(playlistId, startEpochSec, endEpochSec, hash, epgChannelId, title, description, category);
    }
}
