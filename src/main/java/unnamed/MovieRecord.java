/*
 * Carries a channel's id and title; both fields are final and never change after construction.
 */
package unnamed;

/** A home channel row's item (recent and trending channels): id and title. */
public class MovieRecord {
    public final long id;
    public final String title;

    public MovieRecord(long id, String title) {
        this.id = id;
        this.title = title;
    }
}
