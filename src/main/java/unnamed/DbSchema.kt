/*
 * Describes every table of the database as data. Each Table holds a name, a column fragment and an
 * optional primary key, and builds its CREATE statement and its column names from those strings.
 * The type shorthands keep the column fragments short, and TABLES gathers all tables in one list.
 * Most tables key on playlistId first, and tables that hold per-profile data add profileId to the
 * key.
 */
package unnamed

/**
 * The schema of bribevik.db (version 13). No CREATE SQL survived decompilation; the columns come
 * from the readers (SELECT * readers read every column by name: getLong -> INTEGER,
 * getText -> TEXT, getDouble -> REAL, getBlob -> BLOB; nullable where they check isNull), the keys
 * from the upserts and WHERE clauses.
 */
object DbSchema {
    const val VERSION = 13
    const val IDENTITY_HASH = "5b0f7d3c1e2a4b6c8d9e0f1a2b3c4d5e"

    /**
     * columns is one SQL fragment of comma-separated definitions, and primaryKey, when given, is a
     * comma-separated list of quoted names for a table-level key. columnNames splits on commas and
     * keeps the text between the first pair of backticks, so "`name` TEXT NOT NULL" gives name.
     * For that reason a definition must contain no comma of its own.
     */
    class Table(val name: String, val columns: String, val primaryKey: String?, val fts: Boolean = false) {
        /**
         * Example: sync_state gives CREATE TABLE IF NOT EXISTS `sync_state` (..., PRIMARY
         * KEY(`playlistId`, `kind`)). A null primaryKey adds no clause, as in the AUTOINCREMENT
         * tables that key one column inline. For FTS tables primaryKey is ignored and the columns
         * go into FTS4(...) unchanged. IF NOT EXISTS leaves an existing table untouched, so the
         * statement can run again.
         */
        val createSql: String
            get() = if (fts) {
                "CREATE VIRTUAL TABLE IF NOT EXISTS `$name` USING FTS4($columns)"
            } else {
                "CREATE TABLE IF NOT EXISTS `$name` ($columns" + (primaryKey?.let { ", PRIMARY KEY($it)" } ?: "") + ")"
            }

        /** Column names, in order. */
        val columnNames: List<String>
            get() = columns.split(",").map { it.trim().removePrefix("`").substringBefore("`") }
    }

    /**
     * L and T are NOT NULL integer and text, and LN and TN are their nullable forms. They are
     * spliced in by string templates, so picking the wrong one changes nullability, not the column
     * name.
     */
    private const val L = "INTEGER NOT NULL"
    private const val LN = "INTEGER"
    private const val T = "TEXT NOT NULL"
    private const val TN = "TEXT"

    @JvmField
    val TABLES: List<Table> = listOf(
        Table("playlists", "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` $T, `type` $T, `encryptedCredentials` BLOB NOT NULL, `userAgent` $TN, `liveOutputFormat` $T, `preferredServerIndex` $L, `usesCleartext` $L, `createdAt` $L, `lastSyncedAt` $LN", null),
        Table("categories", "`playlistId` $L, `type` $T, `categoryId` $T, `name` $T, `sortOrder` $L, `isAdult` $L, `hash` $L", "`playlistId`, `type`, `categoryId`"),
        Table("live_channels", "`playlistId` $L, `streamId` $L, `number` $LN, `name` $T, `logoUrl` $TN, `epgChannelId` $TN, `categoryId` $TN, `hasCatchUp` $L, `catchUpDays` $L, `addedAt` $LN, `sortOrder` $L, `hash` $L, `streamUrl` $TN, `deletedAt` $LN", "`playlistId`, `streamId`"),
        Table("radio_stations", "`playlistId` $L, `streamId` $L, `name` $T, `logoUrl` $TN, `categoryId` $TN, `addedAt` $LN, `sortOrder` $L, `hash` $L, `streamUrl` $TN, `deletedAt` $LN", "`playlistId`, `streamId`"),
        Table("sync_state", "`playlistId` $L, `kind` $T, `lastSuccessAt` $LN, `lastError` $TN, `itemCount` $L, `pendingRemovalCount` $L, `pendingRemovalOf` $L, `pendingRematchMatched` $L, `pendingRematchTotal` $L, `rematchedCount` $L, `purgedUserDataCount` $L", "`playlistId`, `kind`"),
        Table("channel_format_overrides", "`playlistId` $L, `streamId` $L, `updatedAt` $L, `format` $T", "`playlistId`, `streamId`"),
        Table("audio_decoder_overrides", "`playlistId` $L, `kind` $T, `streamId` $L", "`playlistId`, `kind`, `streamId`"),
        Table("favorites", "`playlistId` $L, `streamId` $L, `profileId` $L, `sortOrder` $L, `addedAt` $L", "`playlistId`, `profileId`, `streamId`"),
        Table("custom_groups", "`groupId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` $L, `profileId` $L, `name` $T, `sortOrder` $L", null),
        Table("group_members", "`groupId` $L, `playlistId` $L, `streamId` $L, `sortOrder` $L", "`groupId`, `playlistId`, `streamId`"),
        Table("recent_channels", "`playlistId` $L, `streamId` $L, `profileId` $L, `watchedAt` $L", "`playlistId`, `profileId`, `streamId`"),
        Table("pending_rematch", "`playlistId` $L, `oldStreamId` $L, `newStreamId` $L", "`playlistId`, `oldStreamId`"),
        Table("hidden_channels", "`playlistId` $L, `profileId` $L, `streamId` $L", "`playlistId`, `profileId`, `streamId`"),
        Table("vod_movies", "`playlistId` $L, `streamId` $L, `title` $T, `posterUrl` $TN, `containerExtension` $T, `rating` REAL, `year` $LN, `addedAt` $LN, `categoryId` $TN, `sortOrder` $L, `hash` $L, `streamUrl` $TN, `plot` $TN, `cast` $TN, `genre` $TN, `trailerYoutube` $TN, `backdropUrl` $TN, `detailsFetchedAt` $LN, `deletedAt` $LN", "`playlistId`, `streamId`"),
        Table("playback_progress", "`playlistId` $L, `kind` $T, `streamId` $L, `profileId` $L, `positionMs` $L, `durationMs` $L, `updatedAt` $L", "`playlistId`, `profileId`, `kind`, `streamId`"),
        Table("vod_series", "`playlistId` $L, `seriesId` $L, `title` $T, `posterUrl` $TN, `plot` $TN, `cast` $TN, `genre` $TN, `trailerYoutube` $TN, `backdropUrl` $TN, `rating` REAL, `year` $LN, `categoryId` $TN, `sortOrder` $L, `hash` $L, `detailsFetchedAt` $LN, `deletedAt` $LN", "`playlistId`, `seriesId`"),
        Table("series_episodes", "`playlistId` $L, `seriesId` $L, `episodeId` $L, `season` $L, `episodeNum` $LN, `title` $T, `plot` $TN, `durationSec` $LN, `thumbnailUrl` $TN, `containerExtension` $T, `sortOrder` $L, `hash` $L", "`playlistId`, `episodeId`"),
        Table("watched_items", "`playlistId` $L, `kind` $T, `streamId` $L, `profileId` $L, `watchedAt` $L", "`playlistId`, `profileId`, `kind`, `streamId`"),
        Table("epg_channels", "`playlistId` $L, `epgChannelId` $T, `displayName` $TN, `iconUrl` $TN, `hash` $L", "`playlistId`, `epgChannelId`"),
        Table("epg_programmes", "`playlistId` $L, `epgChannelId` $T, `startEpochSec` $L, `endEpochSec` $L, `title` $T, `description` $TN, `category` $TN, `hash` $L", "`playlistId`, `epgChannelId`, `startEpochSec`"),
        Table("epg_mapping_overrides", "`playlistId` $L, `streamId` $L, `epgChannelId` $T", "`playlistId`, `streamId`"),
        Table("epg_reminders", "`playlistId` $L, `streamId` $L, `startEpochSec` $L, `profileId` $L, `title` $T, `channelName` $T, `createdAt` $L", "`playlistId`, `profileId`, `streamId`, `startEpochSec`"),
        Table("profiles", "`profileId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` $T, `avatar` $L, `isKids` $L, `sortOrder` $L, `createdAt` $L", null),
        Table("kid_allowed_categories", "`profileId` $L, `playlistId` $L, `type` $T, `categoryId` $T", "`profileId`, `playlistId`, `type`, `categoryId`"),
        Table("locked_categories", "`profileId` $L, `playlistId` $L, `type` $T, `categoryId` $T", "`profileId`, `playlistId`, `type`, `categoryId`"),
        Table("locked_channels", "`profileId` $L, `playlistId` $L, `streamId` $L", "`profileId`, `playlistId`, `streamId`"),
        Table("search_index", "`kind` $T, `playlistId` $L, `refKey` $T, `title` $T", null, fts = true),
        Table("play_counts", "`playlistId` $L, `profileId` $L, `kind` $T, `itemId` $L, `playCount` $L, `lastPlayedAt` $L", "`playlistId`, `profileId`, `kind`, `itemId`"),
        Table("vod_favorites", "`playlistId` $L, `profileId` $L, `kind` $T, `itemId` $L, `sortOrder` $L, `addedAt` $L", "`playlistId`, `profileId`, `kind`, `itemId`"),
        Table("channel_health", "`playlistId` $L, `streamId` $L, `status` $T, `checkedAt` $L, `failCount` $L", "`playlistId`, `streamId`"),
        Table("vod_recents", "`playlistId` $L, `profileId` $L, `kind` $T, `itemId` $L, `episodeId` $LN, `watchedAt` $L", "`playlistId`, `profileId`, `kind`, `itemId`"),
    )
}
