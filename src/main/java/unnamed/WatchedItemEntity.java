/*
 * Immutable record of one watched stream for a profile within a playlist, with its watch time and
 * kind.
 */
package unnamed;

/** A watched_items row. */
public final class WatchedItemEntity {
    public final long playlistId;
    public final long streamId;
    public final long profileId;
    public final long watchedAt;
    public final String kind;

    /**
     * Stores the arguments unchanged and checks none of them, so kind may be null.
     */
    public WatchedItemEntity(long playlistId, long streamId, long profileId, long watchedAt, String kind) {
        this.playlistId = playlistId;
        this.streamId = streamId;
        this.profileId = profileId;
        this.watchedAt = watchedAt;
        this.kind = kind;
    }
}
