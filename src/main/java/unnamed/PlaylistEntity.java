/*
 * Holds one playlists row as an immutable value whose credentials stay an encrypted byte array.
 * The two constructors differ only in whether the caller supplies the id and the last-sync time.
 */
package unnamed;

/** A playlists row. */
public final class PlaylistEntity {
    public final long id;
    public final String name;
    public final String type;
    /**
     * The array is kept as given, not copied, so a caller that changes it afterwards changes this
     * row too.
     */
    public final byte[] encryptedCredentials;
    public final String userAgent;
    public final String liveOutputFormat;
    public final int preferredServerIndex;
    public final boolean usesCleartext;
    public final long createdAt;
    /**
     * Boxed so it can be null; the new-row constructor leaves it null.
     */
    public final Long lastSyncedAt;

    public PlaylistEntity(long id, String name, String type, byte[] encryptedCredentials, String userAgent, String liveOutputFormat, int preferredServerIndex, boolean usesCleartext, long createdAt, Long lastSyncedAt) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.encryptedCredentials = encryptedCredentials;
        this.userAgent = userAgent;
        this.liveOutputFormat = liveOutputFormat;
        this.preferredServerIndex = preferredServerIndex;
        this.usesCleartext = usesCleartext;
        this.createdAt = createdAt;
        this.lastSyncedAt = lastSyncedAt;
    }

    /** A new row as the add flows build it (PlaylistCache.addXtreamPlaylist): no id yet, never synced. */
    public PlaylistEntity(String name, String type, byte[] encryptedCredentials, String userAgent, String liveOutputFormat, int preferredServerIndex, boolean usesCleartext, long createdAt) {
        // Delegation fills only id with 0 and lastSyncedAt with null; every other field passes
        // through unchanged.
        this(0L, name, type, encryptedCredentials, userAgent, liveOutputFormat, preferredServerIndex, usesCleartext, createdAt, null);
    }
}
