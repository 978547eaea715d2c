package unnamed;

/** A category of the radio screen's category column: its id and title. */
public final class MovieSummary {
    public final String id;
    public final String title;

    public MovieSummary(String id, String title) {
        this.id = id;
        this.title = title;
    }

    /** The titles in the category (the movies and series grids' categories; 0 for the radio's). */
    public int count;

    /** A grid category: its number of titles, id and name (ResultFilterFlow, SeriesSearchCollector). */
    public MovieSummary(int count, String id, String title) {
        this(id, title);
        this.count = count;
    }
}
