package unnamed;

/** A vod_favorites row (sortOrder comes first in the constructor). */
public final class FavoriteEntity {
    public final int sortOrder;
    public final long playlistId;
    public final long profileId;
    public final long itemId;
    public final long addedAt;
    public final String kind;

    public FavoriteEntity(int sortOrder, long playlistId, long profileId, long itemId, long addedAt, String kind) {
        this.sortOrder = sortOrder;
        this.playlistId = playlistId;
        this.profileId = profileId;
        this.itemId = itemId;
        this.addedAt = addedAt;
        this.kind = kind;
    }
}
