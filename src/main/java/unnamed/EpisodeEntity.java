/*
 * Holds one series_episodes row as immutable fields in the order EntityRows.episode binds them.
 * episodeNum and durationSec are boxed so a missing value is stored as NULL, while season and the
 * other primitives always carry a number.
 */
package unnamed;

/** A series_episodes row. */
public final class EpisodeEntity {
    public final long playlistId;
    public final long seriesId;
    public final long episodeId;
    public final int season;
    public final Integer episodeNum;
    public final String title;
    public final String plot;
    public final Long durationSec;
    public final String thumbnailUrl;
    public final String containerExtension;
    public final int sortOrder;
    public final long hash;

    public EpisodeEntity(long playlistId, long seriesId, long episodeId, int season, Integer episodeNum, String title, String plot, Long durationSec, String thumbnailUrl, String containerExtension, int sortOrder, long hash) {
        this.playlistId = playlistId;
        this.seriesId = seriesId;
        this.episodeId = episodeId;
        this.season = season;
        this.episodeNum = episodeNum;
        this.title = title;
        this.plot = plot;
        this.durationSec = durationSec;
        this.thumbnailUrl = thumbnailUrl;
        this.containerExtension = containerExtension;
        this.sortOrder = sortOrder;
        this.hash = hash;
    }
}
