/*
 * Pairs a series id with its title for the merged movies and series list.
 */
package unnamed;

/** A series in the movies/series grid's merged items. */
public class SeriesRecord {
    public final long id;
    public final String title;

    public SeriesRecord(long id, String title) {
        this.id = id;
        this.title = title;
    }
}
