package unnamed;

/** A category of the radio screen's category column: its id and title. */
public final class MovieSummary {
    public final String id;
    public final String title;

    public MovieSummary(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
