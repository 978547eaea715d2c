/*
 * Carries one series card; when toEntry builds it from a stored row, lastModified holds the
 * favourite's added time or the recent's watched time.
 */
package unnamed;

/** A series of a provider list with the fields its content hash covers (FnvHasher.hashSeriesEntry). */
public final class SeriesEntry {
    public final long seriesId;
    public final String name;
    public final String coverUrl;
    public final String categoryId;
    public final Double rating;
    public final Long lastModified;

    public SeriesEntry(long seriesId, String name, String coverUrl, String categoryId, Double rating, Long lastModified) {
        this.seriesId = seriesId;
        this.name = name;
        this.coverUrl = coverUrl;
        this.categoryId = categoryId;
        this.rating = rating;
        this.lastModified = lastModified;
    }
}
