/*
 * Holds a backup as immutable fields. One constructor is for building a payload in code, and the
 * other is for deserialization and fills in defaults for absent elements. The seen mask has one
 * bit per element in declaration order: bit 0 is format and bit 18 is vodFavorites. The plain
 * constructor passes -1, so every bit is set and every argument is kept. The static table supplies
 * serializers for the eleven list elements lazily, so each is built only when first needed.
 */
package unnamed;

import java.util.List;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;

/**
 * A backup's content (serial name tv.bribevik.core.data.backup.BackupPayload, 19 elements written
 * by BackupPayloadSerializer): format, export time, settings, the PIN, the active playlist and
 * profile, and the per-playlist, per-profile records under their old ids.
 */
public final class BackupPayloadData {
    /** The list elements' serializers, by element number (8 to 18). */
    public static final LazyHolder[] $childSerializers;

    public final int format;
    public final long exportedAt;
    public final ByteArrayHolder settings;
    public final String pinHash;
    public final String pinSalt;
    public final boolean hideAccountInfo;
    public final Long activePlaylistOldId;
    public final Long activeProfileOldId;
    public final List<BackupProfile> profiles;
    public final List<BackupPlaylist> playlists;
    public final List<BackupStreamSet> favorites;
    public final List<BackupGroup> groups;
    public final List<BackupHidden> hidden;
    public final List<BackupStreamSet> locks;
    public final List<BackupCategorySet> whitelist;
    public final List<BackupItemState> watched;
    public final List<BackupItemState> progress;
    public final List<BackupItemState> playCounts;
    public final List<BackupItemState> vodFavorites;

    static {
        // PUBLICATION lets several threads compute a serializer at once without a lock; one result
        // is published and every later read gets it.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // Elements 0 to 7 have no entry in this table, while each list element, index 8 to 18,
        // gets its own lazy holder.
        $childSerializers = new LazyHolder[]{null, null, null, null, null, null, null, null,
            LazyFactory.lazy(mode, new SerializerLambda((byte) 8)), LazyFactory.lazy(mode, new SerializerLambda((byte) 9)),
            LazyFactory.lazy(mode, new SerializerLambda((byte) 10)), LazyFactory.lazy(mode, new SerializerLambda((byte) 19)),
            LazyFactory.lazy(mode, new SerializerLambda((byte) 12)), LazyFactory.lazy(mode, new SerializerLambda((byte) 13)),
            LazyFactory.lazy(mode, new SerializerLambda((byte) 14)), LazyFactory.lazy(mode, new SerializerLambda((byte) 15)),
            LazyFactory.lazy(mode, new SerializerLambda((byte) 16)), LazyFactory.lazy(mode, new SerializerLambda((byte) 17)),
            LazyFactory.lazy(mode, new SerializerLambda((byte) 18))};
    }

    public BackupPayloadData(int format, long exportedAt, ByteArrayHolder settings, String pinHash, String pinSalt, boolean hideAccountInfo,
            Long activePlaylistOldId, Long activeProfileOldId, List profiles, List playlists, List favorites, List groups, List hidden,
            List locks, List whitelist, List watched, List progress, List playCounts, List vodFavorites) {
        this(-1, format, exportedAt, settings, pinHash, pinSalt, hideAccountInfo, activePlaylistOldId, activeProfileOldId, profiles,
            playlists, favorites, groups, hidden, locks, whitelist, watched, progress, playCounts, vodFavorites);
    }

    /** Deserialization constructor: bit n of seen marks element n as read; absent ones take their defaults. */
    public BackupPayloadData(int seen, int format, long exportedAt, ByteArrayHolder settings, String pinHash, String pinSalt,
            boolean hideAccountInfo, Long activePlaylistOldId, Long activeProfileOldId, List profiles, List playlists, List favorites,
            List groups, List hidden, List locks, List whitelist, List watched, List progress, List playCounts, List vodFavorites) {
        // Example: seen = 5 (bits 0 and 2) keeps format and settings from the arguments. It sets
        // exportedAt to 0, the PIN fields and ids to null, hideAccountInfo to false, and every
        // list to empty.
        this.format = (seen & 1) == 0 ? 1 : format;
        this.exportedAt = (seen & 2) == 0 ? 0L : exportedAt;
        // An absent settings element gets a new ByteArrayHolder for each instance rather than a
        // shared one.
        this.settings = (seen & 4) == 0 ? new ByteArrayHolder() : settings;
        this.pinHash = (seen & 8) == 0 ? null : pinHash;
        this.pinSalt = (seen & 16) == 0 ? null : pinSalt;
        // An absent flag reads as false whatever the argument is, and a present one keeps the
        // argument.
        this.hideAccountInfo = (seen & 32) != 0 && hideAccountInfo;
        this.activePlaylistOldId = (seen & 64) == 0 ? null : activePlaylistOldId;
        this.activeProfileOldId = (seen & 128) == 0 ? null : activeProfileOldId;
        // The list bits run from 1 << 8 through 1 << 18. An absent list becomes Kotlin's shared
        // EmptyList, and a present one is kept as passed, null included.
        this.profiles = listOrEmpty(seen, 256, profiles);
        this.playlists = listOrEmpty(seen, 512, playlists);
        this.favorites = listOrEmpty(seen, 1024, favorites);
        this.groups = listOrEmpty(seen, 2048, groups);
        this.hidden = listOrEmpty(seen, 4096, hidden);
        this.locks = listOrEmpty(seen, 8192, locks);
        this.whitelist = listOrEmpty(seen, 16384, whitelist);
        this.watched = listOrEmpty(seen, 32768, watched);
        this.progress = listOrEmpty(seen, 65536, progress);
        this.playCounts = listOrEmpty(seen, 131072, playCounts);
        this.vodFavorites = listOrEmpty(seen, 262144, vodFavorites);
    }

    /** The restore's names (CatalogSyncJob) for the active playlist and profile. */
    public Long getSelectedPlaylistId() {
        return activePlaylistOldId;
    }

    public Long getSelectedProfileId() {
        return activeProfileOldId;
    }

    /**
     * Tests a single bit of seen and ignores the others, so callers pass the whole mask each time.
     */
    private static List listOrEmpty(int seen, int bit, List value) {
        return (seen & bit) == 0 ? EmptyList.INSTANCE : value;
    }
}
