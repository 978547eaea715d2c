/*
 * Holds one stored series row as immutable public fields: its playlist and series ids, the card
 * fields, the details that updateDetails fills in later, the sort position, the content hash and
 * the soft-delete time. The boxed fields (rating, year, detailsFetchedAt and deletedAt) stay null
 * when their column is null; toSeriesEntity fills them from a statement.
 */
package unnamed;

/** A vod_series row. */
public final class SeriesEntity {
    public final long playlistId;
    public final long seriesId;
    public final String title;
    public final String posterUrl;
    public final String plot;
    public final String cast;
    public final String genre;
    public final String trailerYoutube;
    public final String backdropUrl;
    public final Double rating;
    public final Integer year;
    public final String categoryId;
    public final int sortOrder;
    public final long hash;
    /**
     * Null until details have been fetched; updateDetails stamps it with its fetchedAt.
     */
    public final Long detailsFetchedAt;
    /**
     * Non-null marks a soft-deleted row; observeCount and findSimilar keep only rows where it is
     * null.
     */
    public final Long deletedAt;

    public SeriesEntity(long playlistId, long seriesId, String title, String posterUrl, String plot, String cast, String genre, String trailerYoutube, String backdropUrl, Double rating, Integer year, String categoryId, int sortOrder, long hash, Long detailsFetchedAt, Long deletedAt) {
        this.playlistId = playlistId;
        this.seriesId = seriesId;
        this.title = title;
        this.posterUrl = posterUrl;
        this.plot = plot;
        this.cast = cast;
        this.genre = genre;
        this.trailerYoutube = trailerYoutube;
        this.backdropUrl = backdropUrl;
        this.rating = rating;
        this.year = year;
        this.categoryId = categoryId;
        this.sortOrder = sortOrder;
        this.hash = hash;
        this.detailsFetchedAt = detailsFetchedAt;
        this.deletedAt = deletedAt;
    }

    /** The names SearchIndexBackfiller reads. */
    public long seriesId() {
        return seriesId;
    }

    public String name() {
        // Returns title, so name() and title are always the same value.
        return title;
    }
}
