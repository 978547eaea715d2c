/*
 * Holds the column lists of insert statements and the full UPDATE statements for several tables,
 * plus binders that write one entity's fields into a SQLiteStatement at 1-based positions in
 * exactly those column orders. Nullable fields go through text, integer and real, which bind NULL
 * for null, and booleans are bound as 1 or 0. Binders that return an int give the first index
 * after the SET columns, where an UPDATE's WHERE key placeholders start; playlist, groupMember and
 * profile return nothing and have no UPDATE string here.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

/**
 * The column lists and bindings of the entities Room's insert/update adapters write (the part of
 * the generated DAO code that was lost). Columns follow DbSchema.
 */
final class EntityRows {
    private EntityRows() {
    }

    /**
     * Insert strings start at the table name, so the caller puts the INSERT verb and any conflict
     * clause before them. nullif(?, 0) turns a bound id of 0 into NULL, so a new playlist with id
     * 0 never inserts a literal 0 key.
     */
    static final String PLAYLISTS = "`playlists` (`id`,`name`,`type`,`encryptedCredentials`,`userAgent`,`liveOutputFormat`,`preferredServerIndex`,`usesCleartext`,`createdAt`,`lastSyncedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    static final String GROUP_MEMBERS = "`group_members` (`groupId`,`playlistId`,`streamId`,`sortOrder`) VALUES (?,?,?,?)";
    static final String VOD_MOVIES = "`vod_movies` (`playlistId`,`streamId`,`title`,`posterUrl`,`containerExtension`,`rating`,`year`,`addedAt`,`categoryId`,`sortOrder`,`hash`,`streamUrl`,`plot`,`cast`,`genre`,`trailerYoutube`,`backdropUrl`,`detailsFetchedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    static final String VOD_SERIES = "`vod_series` (`playlistId`,`seriesId`,`title`,`posterUrl`,`plot`,`cast`,`genre`,`trailerYoutube`,`backdropUrl`,`rating`,`year`,`categoryId`,`sortOrder`,`hash`,`detailsFetchedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    static final String SERIES_EPISODES = "`series_episodes` (`playlistId`,`seriesId`,`episodeId`,`season`,`episodeNum`,`title`,`plot`,`durationSec`,`thumbnailUrl`,`containerExtension`,`sortOrder`,`hash`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    static final String SYNC_STATE = "`sync_state` (`playlistId`,`kind`,`lastSuccessAt`,`lastError`,`itemCount`,`pendingRemovalCount`,`pendingRemovalOf`,`pendingRematchMatched`,`pendingRematchTotal`,`rematchedCount`,`purgedUserDataCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * profileId follows the same nullif rule as the playlists id.
     */
    static final String PROFILES = "`profiles` (`profileId`,`name`,`avatar`,`isKids`,`sortOrder`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?)";
    static final String LIVE_CHANNELS = "`live_channels` (`playlistId`,`streamId`,`number`,`name`,`logoUrl`,`epgChannelId`,`categoryId`,`hasCatchUp`,`catchUpDays`,`addedAt`,`sortOrder`,`hash`,`streamUrl`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * liveChannel fills the 14 SET placeholders and returns 15, so the WHERE key binds playlistId
     * at 15 and streamId at 16.
     */
    static final String UPDATE_LIVE_CHANNELS = "UPDATE OR ABORT `live_channels` SET `playlistId` = ?,`streamId` = ?,`number` = ?,`name` = ?,`logoUrl` = ?,`epgChannelId` = ?,`categoryId` = ?,`hasCatchUp` = ?,`catchUpDays` = ?,`addedAt` = ?,`sortOrder` = ?,`hash` = ?,`streamUrl` = ?,`deletedAt` = ? WHERE `playlistId` = ? AND `streamId` = ?";
    /**
     * vodMovie returns 20, so playlistId binds at 20 and streamId at 21.
     */
    static final String UPDATE_VOD_MOVIES = "UPDATE OR ABORT `vod_movies` SET `playlistId` = ?,`streamId` = ?,`title` = ?,`posterUrl` = ?,`containerExtension` = ?,`rating` = ?,`year` = ?,`addedAt` = ?,`categoryId` = ?,`sortOrder` = ?,`hash` = ?,`streamUrl` = ?,`plot` = ?,`cast` = ?,`genre` = ?,`trailerYoutube` = ?,`backdropUrl` = ?,`detailsFetchedAt` = ?,`deletedAt` = ? WHERE `playlistId` = ? AND `streamId` = ?";
    /**
     * vodSeries returns 17, so playlistId binds at 17 and seriesId at 18.
     */
    static final String UPDATE_VOD_SERIES = "UPDATE OR ABORT `vod_series` SET `playlistId` = ?,`seriesId` = ?,`title` = ?,`posterUrl` = ?,`plot` = ?,`cast` = ?,`genre` = ?,`trailerYoutube` = ?,`backdropUrl` = ?,`rating` = ?,`year` = ?,`categoryId` = ?,`sortOrder` = ?,`hash` = ?,`detailsFetchedAt` = ?,`deletedAt` = ? WHERE `playlistId` = ? AND `seriesId` = ?";
    /**
     * The key here is playlistId with episodeId, not seriesId; episode returns 13, so they bind at
     * 13 and 14.
     */
    static final String UPDATE_SERIES_EPISODES = "UPDATE OR ABORT `series_episodes` SET `playlistId` = ?,`seriesId` = ?,`episodeId` = ?,`season` = ?,`episodeNum` = ?,`title` = ?,`plot` = ?,`durationSec` = ?,`thumbnailUrl` = ?,`containerExtension` = ?,`sortOrder` = ?,`hash` = ? WHERE `playlistId` = ? AND `episodeId` = ?";
    /**
     * The key is playlistId plus the kind text; syncState returns 12, so they bind at 12 and 13.
     */
    static final String UPDATE_SYNC_STATE = "UPDATE OR ABORT `sync_state` SET `playlistId` = ?,`kind` = ?,`lastSuccessAt` = ?,`lastError` = ?,`itemCount` = ?,`pendingRemovalCount` = ?,`pendingRemovalOf` = ?,`pendingRematchMatched` = ?,`pendingRematchTotal` = ?,`rematchedCount` = ?,`purgedUserDataCount` = ? WHERE `playlistId` = ? AND `kind` = ?";

    /**
     * Binds NULL for a null string, otherwise the text; used for every nullable string field.
     */
    static void text(SQLiteStatement s, int i, String v) {
        if (v == null) s.bindNull(i); else s.bindText(i, v);
    }

    /**
     * Takes Number so both Integer and Long fields fit; the value is widened with longValue, e.g.
     * Integer 7 binds as 7L.
     */
    static void integer(SQLiteStatement s, int i, Number v) {
        if (v == null) s.bindNull(i); else s.bindLong(i, v.longValue());
    }

    /**
     * The same null rule for boxed doubles such as ratings.
     */
    static void real(SQLiteStatement s, int i, Double v) {
        if (v == null) s.bindNull(i); else s.bindDouble(i, v);
    }

    static void playlist(SQLiteStatement s, PlaylistEntity e) {
        // Each position matches PLAYLISTS' column order; reordering one side without the other
        // silently writes fields into the wrong columns.
        s.bindLong(1, e.id);
        s.bindText(2, e.name);
        s.bindText(3, e.type);
        // The credentials are bound as raw bytes, not text.
        s.bindBlob(4, e.encryptedCredentials);
        text(s, 5, e.userAgent);
        s.bindText(6, e.liveOutputFormat);
        s.bindLong(7, e.preferredServerIndex);
        // SQLite has no boolean storage class, so the flag is stored as 1 or 0.
        s.bindLong(8, e.usesCleartext ? 1L : 0L);
        s.bindLong(9, e.createdAt);
        integer(s, 10, e.lastSyncedAt);
    }

    static void groupMember(SQLiteStatement s, GroupMemberEntity e) {
        s.bindLong(1, e.groupId);
        s.bindLong(2, e.playlistId);
        s.bindLong(3, e.streamId);
        s.bindLong(4, e.sortOrder);
    }

    /** Binds the 19 columns; returns the next index. */
    static void profile(SQLiteStatement s, ProfileEntity e) {
        // Binds six positions in PROFILES' order and returns nothing; isKids goes in as 1 or 0.
        s.bindLong(1, e.profileId);
        s.bindText(2, e.name);
        s.bindLong(3, e.avatar);
        s.bindLong(4, e.isKids ? 1 : 0);
        s.bindLong(5, e.sortOrder);
        s.bindLong(6, e.createdAt);
    }

    /**
     * The nullable fields (number, logoUrl, epgChannelId, categoryId, addedAt, streamUrl,
     * deletedAt) go through the null-aware helpers; the rest are bound directly.
     */
    static int liveChannel(SQLiteStatement s, ChannelEntity e) {
        s.bindLong(1, e.playlistId);
        s.bindLong(2, e.streamId);
        integer(s, 3, e.number);
        s.bindText(4, e.name);
        text(s, 5, e.logoUrl);
        text(s, 6, e.epgChannelId);
        text(s, 7, e.categoryId);
        s.bindLong(8, e.hasCatchUp ? 1 : 0);
        s.bindLong(9, e.catchUpDays);
        integer(s, 10, e.addedAt);
        s.bindLong(11, e.sortOrder);
        s.bindLong(12, e.hash);
        text(s, 13, e.streamUrl);
        integer(s, 14, e.deletedAt);
        return 15;
    }

    static int vodMovie(SQLiteStatement s, VodMovieEntity e) {
        s.bindLong(1, e.playlistId);
        s.bindLong(2, e.streamId);
        s.bindText(3, e.title);
        text(s, 4, e.posterUrl);
        s.bindText(5, e.containerExtension);
        // rating is a boxed Double, so a null rating binds NULL rather than 0.0.
        real(s, 6, e.rating);
        integer(s, 7, e.year);
        integer(s, 8, e.addedAt);
        text(s, 9, e.categoryId);
        s.bindLong(10, e.sortOrder);
        s.bindLong(11, e.hash);
        text(s, 12, e.streamUrl);
        text(s, 13, e.plot);
        text(s, 14, e.cast);
        text(s, 15, e.genre);
        text(s, 16, e.trailerYoutube);
        text(s, 17, e.backdropUrl);
        integer(s, 18, e.detailsFetchedAt);
        integer(s, 19, e.deletedAt);
        return 20;
    }

    static int vodSeries(SQLiteStatement s, SeriesEntity e) {
        s.bindLong(1, e.playlistId);
        s.bindLong(2, e.seriesId);
        s.bindText(3, e.title);
        text(s, 4, e.posterUrl);
        text(s, 5, e.plot);
        text(s, 6, e.cast);
        text(s, 7, e.genre);
        text(s, 8, e.trailerYoutube);
        text(s, 9, e.backdropUrl);
        // The order differs from vodMovie: plot through backdropUrl come before rating and year,
        // matching VOD_SERIES.
        real(s, 10, e.rating);
        integer(s, 11, e.year);
        text(s, 12, e.categoryId);
        s.bindLong(13, e.sortOrder);
        s.bindLong(14, e.hash);
        integer(s, 15, e.detailsFetchedAt);
        integer(s, 16, e.deletedAt);
        return 17;
    }

    static int episode(SQLiteStatement s, EpisodeEntity e) {
        s.bindLong(1, e.playlistId);
        s.bindLong(2, e.seriesId);
        s.bindLong(3, e.episodeId);
        // season is a primitive int, so it always binds a number, unlike episodeNum at 5.
        s.bindLong(4, e.season);
        integer(s, 5, e.episodeNum);
        s.bindText(6, e.title);
        text(s, 7, e.plot);
        integer(s, 8, e.durationSec);
        text(s, 9, e.thumbnailUrl);
        s.bindText(10, e.containerExtension);
        s.bindLong(11, e.sortOrder);
        s.bindLong(12, e.hash);
        return 13;
    }

    static int syncState(SQLiteStatement s, SyncStateEntity e) {
        s.bindLong(1, e.playlistId);
        s.bindText(2, e.kind);
        integer(s, 3, e.lastSuccessAt);
        text(s, 4, e.lastError);
        // The six counters are primitives and always bind a number, 0 included.
        s.bindLong(5, e.itemCount);
        s.bindLong(6, e.pendingRemovalCount);
        s.bindLong(7, e.pendingRemovalOf);
        s.bindLong(8, e.pendingRematchMatched);
        s.bindLong(9, e.pendingRematchTotal);
        s.bindLong(10, e.rematchedCount);
        s.bindLong(11, e.purgedUserDataCount);
        return 12;
    }
}
