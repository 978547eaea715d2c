/*
 * Describes one favourite row: a movie or series with a kind, or a live channel without one. Three
 * constructors fill the same fields.
 */
package unnamed;

/**
 * A favourite: a vod_favorites row (kind "movie"/"series", itemId) or, with the five-argument
 * constructor, a favorites row of a live channel (streamId, no kind). Both constructors take
 * sortOrder first.
 */
public final class FavoriteEntity {
    public final int sortOrder;
    public final long playlistId;
    public final long profileId;
    public final long itemId;
    /** The live channel's stream id; the same as itemId. */
    public final long streamId;
    public final long addedAt;
    public final String kind;

    public FavoriteEntity(int sortOrder, long playlistId, long profileId, long itemId, long addedAt, String kind) {
        this.sortOrder = sortOrder;
        this.playlistId = playlistId;
        this.profileId = profileId;
        this.itemId = itemId;
        // streamId always mirrors itemId, so either field can be read for any row.
        this.streamId = itemId;
        this.addedAt = addedAt;
        this.kind = kind;
    }

    /** A restored favourite (CatalogSyncJob): kind "live" is a favorites row; its DAO gives the sort order. */
    public FavoriteEntity(long profileId, long playlistId, String kind, long itemId) {
        // A restored favourite gets sortOrder 0 and addedAt 0 here.
        this(0, playlistId, profileId, itemId, 0L, kind);
    }

    /**
     * The order differs here: streamId comes before profileId, while the six-argument constructor
     * takes profileId before itemId. FavoriteEntity(3, 1, 77, 2, t) stores profileId 2 and itemId
     * 77.
     */
    public FavoriteEntity(int sortOrder, long playlistId, long streamId, long profileId, long addedAt) {
        // kind is null for a live channel row.
        this(sortOrder, playlistId, profileId, streamId, addedAt, null);
    }
}
