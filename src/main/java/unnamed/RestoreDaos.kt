/*
 * Provides the writers that a restore uses. Each small DAO class turns an entity, or plain values,
 * into a single SQL statement. Every statement goes through the private write helper, and the
 * extension functions at the end build a new DAO around the database on each call. Most inserts
 * use INSERT OR REPLACE, so a row whose key already exists is overwritten instead of failing.
 * Movie, series, episode and generic progress all land in playback_progress and are told apart
 * only by the kind column.
 */
package unnamed

import tv.bribevik.core.database.BribevikDatabase

/*
 * The DAOs a backup restore writes through (CatalogSyncJob's names), on the existing tables
 * (DbSchema). Each call is one statement with bound values, run in the caller's transaction.
 */

/** A locked channel of a profile (locked_channels). */
data class CategoryFilterItemEntity(val profileId: Long, val playlistId: Long, val streamId: Long)

/** A kid profile's allowed category (kid_allowed_categories). */
data class CategoryFilterEntity(val profileId: Long, val playlistId: Long, val type: String, val categoryId: String)

/**
 * A restored setting in the shape PlaylistSettingsDao reads; profileId and playlistId name its
 * owner.
 */
data class PlaylistSettingsEntity(val key: String, val playlistId: Long, val updatedAt: Long, val profileId: Long, val value: String)

/** A series' progress (playback_progress, kind "series"); season and episode have no column. */
data class SeriesProgressEntity(
    val playlistId: Long, val seriesId: Long, val season: Int, val profileId: Long, val episode: Int, val positionMs: Long, val updatedAt: Long,
)

/** An episode's progress (playback_progress, kind "episode", keyed by the episode id). */
data class EpisodeProgressEntity(
    val episodeId: Long, val playlistId: Long, val profileId: Long, val positionMs: Long, val durationMs: Long, val streamId: Long,
)

/**
 * These aliases give existing entity types the names the restore code uses; no new types are
 * created.
 */
typealias GroupEntity = CustomGroupEntity
typealias GroupItemEntity = GroupMemberEntity
typealias HistoryEntity = RecentChannelEntity

/**
 * Every writer in this file funnels through here, so changing the arguments passed to
 * RoomBridge.perform changes all of them at once.
 */
private suspend fun BribevikDatabase.write(sql: String, vararg values: Any?) {
    RoomBridge.perform(this, false, true, DaoStatements.exec(sql, *values))
}

/**
 * Four DAOs share this statement. Its column order is playlistId, kind, streamId, profileId,
 * positionMs, durationMs, updatedAt, and arguments must follow it exactly. For the series and
 * episode kinds, streamId holds the series or episode id.
 */
private const val UPSERT_PROGRESS =
    "INSERT OR REPLACE INTO playback_progress (playlistId, kind, streamId, profileId, positionMs, durationMs, updatedAt) VALUES (?, ?, ?, ?, ?, ?, ?)"

class CategoryFilterDao(private val db: BribevikDatabase) {
    /**
     * Removes locked channels for every profile and playlist, not only one.
     */
    suspend fun deleteAllItems() = db.write("DELETE FROM locked_channels")
    /**
     * Removes the allowed categories of every kid profile at once.
     */
    suspend fun deleteAll() = db.write("DELETE FROM kid_allowed_categories")

    suspend fun insertItem(item: CategoryFilterItemEntity) =
        db.write("INSERT OR REPLACE INTO locked_channels (profileId, playlistId, streamId) VALUES (?, ?, ?)", item.profileId, item.playlistId, item.streamId)

    /**
     * Writes one statement per filter; an empty list writes nothing.
     */
    suspend fun insertAll(filters: List<CategoryFilterEntity>) {
        for (f in filters) {
            db.write(
                "INSERT OR REPLACE INTO kid_allowed_categories (profileId, playlistId, type, categoryId) VALUES (?, ?, ?, ?)",
                f.profileId, f.playlistId, f.type, f.categoryId,
            )
        }
    }
}

/** Live favorites (favorites) and, for other kinds, VOD favorites (vod_favorites); list order is the sort order. */
class FavoriteDao(private val db: BribevikDatabase) {
    /**
     * Both tables are cleared, because insertAll spreads its entries across the two.
     */
    suspend fun deleteAll() {
        db.write("DELETE FROM favorites")
        db.write("DELETE FROM vod_favorites")
    }

    suspend fun insertAll(favorites: List<FavoriteEntity>) {
        // One timestamp is taken for the whole batch, so every restored favorite gets the same
        // addedAt.
        val now = System.currentTimeMillis()
        // The list index becomes sortOrder in whichever table receives the entry, so the numbering
        // is shared. For example, the list live, movie, live gives sortOrder 0 and 2 in favorites
        // and 1 in vod_favorites.
        favorites.forEachIndexed { index, f ->
            if (f.kind == null || f.kind == "live") {
                // A null kind is treated as live, and the row is keyed by streamId.
                db.write(
                    "INSERT OR REPLACE INTO favorites (playlistId, streamId, profileId, sortOrder, addedAt) VALUES (?, ?, ?, ?, ?)",
                    f.playlistId, f.streamId, f.profileId, index, now,
                )
            } else {
                // Any other kind keeps its kind value and is keyed by itemId instead of streamId.
                db.write(
                    "INSERT OR REPLACE INTO vod_favorites (playlistId, profileId, kind, itemId, sortOrder, addedAt) VALUES (?, ?, ?, ?, ?, ?)",
                    f.playlistId, f.profileId, f.kind, f.itemId, index, now,
                )
            }
        }
    }
}

class SyncStateResetDao(private val db: BribevikDatabase) {
    /**
     * Deletes every sync_state row, whatever playlist or profile it belongs to.
     */
    suspend fun deleteAll() = db.write("DELETE FROM sync_state")
}

class PlaylistSettingsDao(private val db: BribevikDatabase) {
    /**
     * The setting goes into locked_categories: key fills the type column and value fills the
     * categoryId column.
     */
    suspend fun insert(s: PlaylistSettingsEntity) = db.write(
        "INSERT OR REPLACE INTO locked_categories (profileId, playlistId, type, categoryId) VALUES (?, ?, ?, ?)",
        s.profileId, s.playlistId, s.key, s.value,
    )
}

class GroupDao(private val db: BribevikDatabase) {
    /** The new group's id. */
    suspend fun insert(group: GroupEntity): Long = RoomBridge.perform(db, false, true) { c: Any? ->
        val connection = c as DbConnection
        // This is a plain INSERT, not OR REPLACE, so each call adds a new group row with its own
        // rowid.
        val insert = connection.prepare("INSERT INTO custom_groups (playlistId, profileId, name, sortOrder) VALUES (?, ?, ?, ?)")
        try {
            DaoStatements.bind(insert, arrayOf(group.playlistId, group.profileId, group.name, group.sortOrder))
            insert.step()
        } finally {
            // Closing in finally frees the statement even when binding or stepping throws.
            insert.close()
        }
        // last_insert_rowid() is per connection in SQLite. Reading it on the same connection,
        // inside the same perform block, returns the row just inserted.
        val rowId = connection.prepare("SELECT last_insert_rowid()")
        try {
            rowId.step()
            // This long is the last expression of the try block and so of the lambda, which makes
            // it the id that perform hands back to insert.
            rowId.getLong(0)
        } finally {
            rowId.close()
        }
    }
}

class GroupItemDao(private val db: BribevikDatabase) {
    /**
     * Writes the groupId exactly as given; no id is mapped or looked up here.
     */
    suspend fun insert(item: GroupItemEntity) = db.write(
        "INSERT OR REPLACE INTO group_members (groupId, playlistId, streamId, sortOrder) VALUES (?, ?, ?, ?)",
        item.groupId, item.playlistId, item.streamId, item.sortOrder,
    )
}

class RecentChannelHistoryDao(private val db: BribevikDatabase) {
    /**
     * Writes the entry's own watchedAt, so restored history keeps the times it was saved with.
     */
    suspend fun insert(entry: HistoryEntity) = db.write(
        "INSERT OR REPLACE INTO recent_channels (playlistId, streamId, profileId, watchedAt) VALUES (?, ?, ?, ?)",
        entry.playlistId, entry.streamId, entry.profileId, entry.watchedAt,
    )
}

class WatchProgressDao(private val db: BribevikDatabase) {
    /**
     * Passes the entity's own kind through, unlike the other progress DAOs, which fix the kind.
     */
    suspend fun insert(p: WatchProgressEntity) =
        db.write(UPSERT_PROGRESS, p.playlistId, p.kind, p.streamId, p.profileId, p.positionMs, p.durationMs, p.updatedAt)
}

class SeriesProgressDao(private val db: BribevikDatabase) {
    /**
     * Stored with kind "series" and the series id in the streamId column; durationMs is always
     * written as 0.
     */
    suspend fun insert(p: SeriesProgressEntity) =
        db.write(UPSERT_PROGRESS, p.playlistId, "series", p.seriesId, p.profileId, p.positionMs, 0L, p.updatedAt)
}

class MovieProgressDao(private val db: BribevikDatabase) {
    /**
     * The parameters arrive in a different order from the statement: streamId comes last here but
     * third in the SQL.
     */
    suspend fun insert(playlistId: Long, profileId: Long, positionMs: Long, durationMs: Long, updatedAt: Long, streamId: Long) =
        db.write(UPSERT_PROGRESS, playlistId, "movie", streamId, profileId, positionMs, durationMs, updatedAt)
}

class EpisodeProgressDao(private val db: BribevikDatabase) {
    /**
     * Stored with kind "episode" and the episode id in the streamId column. updatedAt is stamped
     * with the current time, because the entity carries no timestamp.
     */
    suspend fun insert(p: EpisodeProgressEntity) =
        db.write(UPSERT_PROGRESS, p.playlistId, "episode", p.episodeId, p.profileId, p.positionMs, p.durationMs, System.currentTimeMillis())
}

/** A profile's hidden channels, watched items and play counts (hidden_channels, watched_items, play_counts). */
class ItemStateDao(private val db: BribevikDatabase) {
    /**
     * Marks one stream as hidden for the profile; writing the same values again replaces the row.
     */
    suspend fun insertHidden(playlistId: Long, profileId: Long, streamId: Long) =
        db.write("INSERT OR REPLACE INTO hidden_channels (playlistId, profileId, streamId) VALUES (?, ?, ?)", playlistId, profileId, streamId)

    /**
     * item.kind and item.itemId fill the kind and streamId columns, and item.at becomes watchedAt.
     */
    suspend fun insertWatched(playlistId: Long, profileId: Long, item: BackupItemState) = db.write(
        "INSERT OR REPLACE INTO watched_items (playlistId, kind, streamId, profileId, watchedAt) VALUES (?, ?, ?, ?, ?)",
        playlistId, item.kind, item.itemId, profileId, item.at,
    )

    /**
     * The same item.at is stored as lastPlayedAt here, alongside item.count as the play count.
     */
    suspend fun insertPlayCount(playlistId: Long, profileId: Long, item: BackupItemState) = db.write(
        "INSERT OR REPLACE INTO play_counts (playlistId, profileId, kind, itemId, playCount, lastPlayedAt) VALUES (?, ?, ?, ?, ?, ?)",
        playlistId, profileId, item.kind, item.itemId, item.count, item.at,
    )
}

/**
 * Each call builds a new DAO around this database; the DAOs keep no state, so any two calls give
 * interchangeable objects.
 */
fun BribevikDatabase.categoryFilterDao() = CategoryFilterDao(this)
fun BribevikDatabase.favoriteDao() = FavoriteDao(this)
fun BribevikDatabase.syncStateDao() = SyncStateResetDao(this)
fun BribevikDatabase.playlistSettingsDao() = PlaylistSettingsDao(this)
fun BribevikDatabase.groupDao() = GroupDao(this)
fun BribevikDatabase.groupItemDao() = GroupItemDao(this)
fun BribevikDatabase.historyDao() = RecentChannelHistoryDao(this)
fun BribevikDatabase.watchProgressDao() = WatchProgressDao(this)
fun BribevikDatabase.seriesProgressDao() = SeriesProgressDao(this)
fun BribevikDatabase.movieProgressDao() = MovieProgressDao(this)
fun BribevikDatabase.episodeProgressDao() = EpisodeProgressDao(this)
fun BribevikDatabase.itemStateDao() = ItemStateDao(this)
