/*
 * One continue-watching row held as an immutable value. key and type copy id and kind. equals and
 * hashCode cover the eight constructor values, and since key and type follow id and kind, they
 * need no check of their own. posterUrl may be null and is compared with Objects.equals.
 */
package unnamed;

/**
 * A continue-watching card: opened as (playlistId {@link #a}, streamId {@link #c}); {@link #kind}
 * "movie" or "episode", {@link #id} the item's id, {@link #key}/{@link #type} its state key parts.
 */
public final class LazyListEntry {
    public final long a;
    public final long c;
    public final String kind;
    public final long id;
    public final String title;
    public final String posterUrl;
    public final long positionMs;
    public final long durationMs;
    public final long key;
    public final String type;

    /**
     * For example, new LazyListEntry(3, 42, "movie", 42, …) gives a = 3, c = 42, key = 42 and type
     * "movie".
     */
    public LazyListEntry(long playlistId, long streamId, String kind, long id, String title, String posterUrl, long positionMs, long durationMs) {
        this.a = playlistId;
        this.c = streamId;
        this.kind = kind;
        this.id = id;
        this.title = title;
        this.posterUrl = posterUrl;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.key = id;
        this.type = kind;
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof LazyListEntry)) return false;
        LazyListEntry e = (LazyListEntry) o;
        // kind and title are compared by calling equals on them, so both must be non-null in this
        // entry.
        return a == e.a && c == e.c && id == e.id && kind.equals(e.kind) && title.equals(e.title)
                && java.util.Objects.equals(posterUrl, e.posterUrl) && positionMs == e.positionMs && durationMs == e.durationMs;
    }
    @Override public int hashCode() { return java.util.Objects.hash(a, c, kind, id, title, posterUrl, positionMs, durationMs); }
}
