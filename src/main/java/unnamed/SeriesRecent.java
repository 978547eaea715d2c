/*
 * Holds a recently watched series with its last episode, whose id, title, season and number may
 * each be null, and the watch time. equals and hashCode cover all six fields. SeriesEntity defines
 * no equals, so the series field compares by identity, and two recents are equal only when they
 * share the same row object, the same episode and the same watchedAt.
 */
package unnamed;

import java.util.Objects;

/** A recently watched series with its last episode. */
public final class SeriesRecent {
    public final SeriesEntity series;
    public final Long lastEpisodeId;
    public final String lastEpisodeTitle;
    public final Integer lastSeason;
    public final Integer lastEpisodeNum;
    public final long watchedAt;

    public SeriesRecent(SeriesEntity series, Long lastEpisodeId, String lastEpisodeTitle, Integer lastSeason, Integer lastEpisodeNum, long watchedAt) {
        this.series = series;
        this.lastEpisodeId = lastEpisodeId;
        this.lastEpisodeTitle = lastEpisodeTitle;
        this.lastSeason = lastSeason;
        this.lastEpisodeNum = lastEpisodeNum;
        this.watchedAt = watchedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SeriesRecent)) return false;
        SeriesRecent that = (SeriesRecent) other;
        return Objects.equals(series, that.series)
                && Objects.equals(lastEpisodeId, that.lastEpisodeId)
                && Objects.equals(lastEpisodeTitle, that.lastEpisodeTitle)
                && Objects.equals(lastSeason, that.lastSeason)
                && Objects.equals(lastEpisodeNum, that.lastEpisodeNum)
                && watchedAt == that.watchedAt;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal objects share a hash.
        return Objects.hash(series, lastEpisodeId, lastEpisodeTitle, lastSeason, lastEpisodeNum, watchedAt);
    }
}
