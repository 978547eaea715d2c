/*
 * A value object for a next-up episode, with equality and hashing over all seven fields.
 */
package unnamed;

/**
 * The episode a next-up card plays: (playlistId {@link #a}, streamId {@link #c}), its id, its season
 * ({@link #number}), its episode number as the server gives it ({@link #displayNumber}, may be null),
 * its 0-based position in the season ({@link #fallbackNumber}) and its image ({@link #fallbackTitle}).
 */
public final class EpisodeItem {
    public final long a;
    public final long c;
    public final long id;
    public final int number;
    public final Integer displayNumber;
    public final int fallbackNumber;
    public final String fallbackTitle;

    public EpisodeItem(long playlistId, long streamId, long id, int number, Integer displayNumber, int fallbackNumber, String fallbackTitle) {
        this.a = playlistId;
        this.c = streamId;
        this.id = id;
        this.number = number;
        this.displayNumber = displayNumber;
        this.fallbackNumber = fallbackNumber;
        this.fallbackTitle = fallbackTitle;
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof EpisodeItem)) return false;
        EpisodeItem e = (EpisodeItem) o;
        // displayNumber and fallbackTitle may be null, so they are compared with Objects.equals;
        // two items with both null are equal.
        return a == e.a && c == e.c && id == e.id && number == e.number && java.util.Objects.equals(displayNumber, e.displayNumber)
                && fallbackNumber == e.fallbackNumber && java.util.Objects.equals(fallbackTitle, e.fallbackTitle);
    }
    /**
     * Uses the same seven fields as equals, so equal items hash equal.
     */
    @Override public int hashCode() { return java.util.Objects.hash(a, c, id, number, displayNumber, fallbackNumber, fallbackTitle); }
    /**
     * Shows only the ids, season and displayNumber; e.g. season 2 with a null displayNumber prints
     * S2Enull.
     */
    @Override public String toString() { return "EpisodeItem(" + a + ", " + c + ", " + id + ", S" + number + "E" + displayNumber + ")"; }
}
