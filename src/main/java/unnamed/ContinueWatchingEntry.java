/*
 * Immutable holder for one continue-watching row, with every field set once; it has no equals or
 * hashCode, so two entries compare by identity.
 */
package unnamed;

/**
 * A vod_recents row (continue watching): a movie (itemId = its streamId) or a series (itemId =
 * seriesId, episodeId = the episode), in the table's column order.
 */
public final class ContinueWatchingEntry {
    public final long playlistId;
    public final long profileId;
    public final String kind;
    public final long itemId;
    /**
     * Boxed Long so the value can be null, which a primitive long could not hold.
     */
    public final Long episodeId;
    public final long watchedAt;

    public ContinueWatchingEntry(long playlistId, long profileId, String kind, long itemId, Long episodeId, long watchedAt) {
        this.playlistId = playlistId;
        this.profileId = profileId;
        this.kind = kind;
        this.itemId = itemId;
        this.episodeId = episodeId;
        this.watchedAt = watchedAt;
    }
}
