package unnamed;

/** A search_index row: a normalized title pointing at one item (refKey) of a kind and playlist. */
public final class SearchDocument {
    public final long playlistId;
    public final String title;
    public final String kind;
    public final String refKey;

    public SearchDocument(long playlistId, String title, String kind, String refKey) {
        this.playlistId = playlistId;
        this.title = title;
        this.kind = kind;
        this.refKey = refKey;
    }
}
