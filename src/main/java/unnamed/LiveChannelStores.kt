/*
 * Reads and writes the live channel tables through raw SQL on Room connections and through
 * operation objects run by RoomBridge. Channel queries share one column list and one visibility
 * clause, each with a profile-id placeholder, and bindAll fills placeholders by position, so
 * argument order must follow the SQL text. Rows become ChannelWithFavorite through a column reader
 * that finds columns by name. Observing functions wrap the same kind of queries in Room flows
 * keyed on the tables they read. LiveChannelIndex and ChannelPicker work on plain summaries to
 * find another version of a channel and pick one.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

// ChannelRepository's stores under the names it calls: live_channels (with the profile's favourites
// and hidden channels), sync_state, custom groups, recent history, per-playlist settings.

/** A channel as the index and the pickers see it. */
data class ChannelSummary(
    val id: Long,
    val playlistId: Long,
    val number: Int,
    val name: String,
    val categoryId: String?,
    val hasArchive: Boolean,
    val directUrl: String?,
) {
    /** In the category ([categoryFilter] null: any); [favoritesOnly] keeps favourites only, which a summary does not carry. */
    fun matches(categoryFilter: Int?, favoritesOnly: Boolean): Boolean =
        !favoritesOnly && (categoryFilter == null || categoryId == categoryFilter.toString())
}

/**
 * Read-only aliases of hasCatchUp and streamUrl, so entity and summary expose the same names.
 */
val ChannelEntity.hasArchive: Boolean get() = hasCatchUp
val ChannelEntity.directUrl: String? get() = streamUrl
/**
 * A null number becomes 0, and id is the streamId. For example, stream 42 with number null gives
 * ChannelSummary(42, playlistId, 0, ...).
 */
fun ChannelEntity.toChannelSummary() =
    ChannelSummary(streamId, playlistId, number ?: 0, name, categoryId, hasCatchUp, streamUrl)

/**
 * Both read through the wrapped channel; id is its streamId.
 */
val ChannelWithFavorite.id: Long get() = channel.streamId
val ChannelWithFavorite.playlistId: Long get() = channel.playlistId
/** The channel's place in its list (sortOrder): what findChannel hands AdjacentChannelQuery, which compares sortOrder. */
val ChannelWithFavorite.number: Int get() = channel.sortOrder
/**
 * Returns the same instance to callers that expect a conversion step.
 */
fun ChannelWithFavorite.toChannelWithFavorite(): ChannelWithFavorite = this

/** A playlist's channels, for "other versions": the channels named like a given one. */
class LiveChannelIndex(channels: List<ChannelSummary>) {
    /**
     * associateBy keeps the last channel for a repeated id; groupBy keeps input order within each
     * name group.
     */
    private val byId = channels.associateBy { it.id }
    private val byName = channels.groupBy { key(it.name) }

    /** The channels named like [channelId] (itself included) that pass [filter]. */
    fun select(channelId: Long, filter: (ChannelSummary) -> Boolean): List<ChannelSummary> {
        // An unknown id gives an empty list. A known channel always finds at least itself, which
        // filter may still drop.
        val channel = byId[channelId] ?: return emptyList()
        return byName[key(channel.name)].orEmpty().filter(filter)
    }

    /**
     * Lower-cases the name, removes whole-word quality tags, then drops every character that is
     * not a letter or digit. For example, "Sport 1 HD" becomes "sport 1 hd", then "sport 1 ", then
     * "sport1", the same key as "SPORT-1 FHD". A tag inside a longer word, such as "hdtv", is
     * kept.
     */
    private fun key(name: String) = name.lowercase().replace(Regex("\\b(fhd|uhd|hd|sd|4k|hevc|h265)\\b"), "").replace(Regex("[^\\p{L}\\p{N}]"), "")
}

/** Picks one of the other versions: the lowest channel number. */
object ChannelPicker {
    /**
     * Ties keep the earliest candidate in list order; an empty list gives null.
     */
    @JvmStatic
    fun pick(candidates: List<ChannelSummary>): ChannelSummary? = candidates.minByOrNull { it.number }
}

/** The query the channel list observes: the profile and its sort. */
data class LiveQuery(val profileId: Long, val sortMode: Any?, val type: String)

/**
 * Emits only after both sources have emitted once, then again on each change of either, with type
 * fixed. store and playlistId are not read.
 */
fun combineLive(profiles: SessionRepository, @Suppress("UNUSED_PARAMETER") store: LockDao, locks: SyncRepository, @Suppress("UNUSED_PARAMETER") playlistId: Long, type: String): Flow<LiveQuery> =
    combine(profiles.observeProfileId(), locks.observeSortMode()) { profileId, sort -> LiveQuery(profileId, sort, type) }

/** A per-stream decoder override (audio_decoder_overrides): present while [enabled]. */
data class ContentOverride(val playlistId: Long, val kind: String, val streamId: Long, val enabled: Boolean?, val updatedAt: Long)

/**
 * Its placeholder is bound to the profile id and comes first in every query that starts with this
 * list, so the profile id must be the first argument.
 */
private const val CHANNEL_COLUMNS = "l.*, EXISTS(SELECT 1 FROM favorites f WHERE f.playlistId = l.playlistId AND f.profileId = ? AND f.streamId = l.streamId) AS isFavorite"
/**
 * Its placeholder is also the profile id; it closes a WHERE clause, so the profile id is repeated
 * as the last argument. Rows with deletedAt set, or hidden for this profile, are left out.
 */
private const val VISIBLE = "l.deletedAt IS NULL AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = l.playlistId AND h.profileId = ? AND h.streamId = l.streamId)"

/**
 * Placeholders are 1-based, so argument i binds to i + 1. Booleans bind as 1 or 0. Anything other
 * than null, String or Boolean must be a Number, or the cast throws.
 */
private fun SQLiteStatement.bindAll(args: Array<out Any?>) = args.forEachIndexed { i, a ->
    when (a) {
        null -> bindNull(i + 1)
        is String -> bindText(i + 1, a)
        is Boolean -> bindLong(i + 1, if (a) 1L else 0L)
        else -> bindLong(i + 1, (a as Number).toLong())
    }
}

/**
 * Columns are found by name, so any select with l.* works whatever the column order; isFavorite is
 * optional.
 */
private fun SQLiteStatement.channel(): ChannelWithFavorite {
    fun col(name: String) = getColumnNames().indexOf(name)
    // Nullable columns come back as null rather than 0; the remaining columns are read directly.
    fun long(name: String) = col(name).let { if (isNull(it)) null else getLong(it) }
    fun text(name: String) = col(name).let { if (isNull(it)) null else getText(it) }
    // Arguments go to ChannelEntity by position and must follow its constructor's order; a null
    // name becomes an empty string.
    val entity = ChannelEntity(
        getLong(col("playlistId")), getLong(col("streamId")), long("number")?.toInt(), text("name") ?: "",
        text("logoUrl"), text("epgChannelId"), text("categoryId"), getLong(col("hasCatchUp")) != 0L,
        getLong(col("catchUpDays")).toInt(), long("addedAt"), getLong(col("sortOrder")).toInt(), getLong(col("hash")),
        text("streamUrl"), long("deletedAt"),
    )
    // indexOf gives -1 when the query selected no isFavorite column, as in allChannels, and the
    // flag is then false.
    val fav = col("isFavorite")
    return ChannelWithFavorite(entity, fav >= 0 && getLong(fav) != 0L)
}

/**
 * Runs the block on a read-only connection outside a transaction, suspending until it returns.
 */
private suspend fun <R> RoomDatabase.read(block: (SQLiteConnection) -> R): R = performSuspending(this, true, false, block)
private suspend fun RoomDatabase.write(sql: String, vararg args: Any?) {
    // Writes take a writable connection inside a transaction. use closes the statement even if
    // step throws, and step's result is ignored.
    performSuspending(this, false, true) { c -> c.prepare(sql).use { it.bindAll(args); it.step() } }
}
/**
 * Steps until no rows remain, turning each row into a ChannelWithFavorite; no rows gives an empty
 * list.
 */
private suspend fun RoomDatabase.channels(sql: String, vararg args: Any?): List<ChannelWithFavorite> =
    read { c -> c.prepare(sql).use { st -> st.bindAll(args); buildList { while (st.step()) add(st.channel()) } } }
/**
 * Only the first column of each row is read, as a long.
 */
private suspend fun RoomDatabase.longs(sql: String, vararg args: Any?): List<Long> =
    read { c -> c.prepare(sql).use { st -> st.bindAll(args); buildList { while (st.step()) add(st.getLong(0)) } } }

/**
 * The source must be a CacheRepository, or the cast throws.
 */
private val ChannelUrlSource.db: RoomDatabase get() = (this as CacheRepository).database

/**
 * Runs StreamDbOperation kind 20 read-only, outside a transaction, and casts its result, which may
 * be null.
 */
suspend fun ChannelUrlSource.getChannel(playlistId: Long, channelId: Long): ChannelEntity? =
    RoomBridge.perform(db, true, false, StreamDbOperation(20.toByte(), playlistId, channelId)) as ChannelEntity?

/** The favourite at a zero-based place in the profile's favourites order. */
suspend fun ChannelUrlSource.favoriteAtOrderIndex(profileId: Long, playlistId: Long, index: Int): ChannelWithFavorite? =
    RoomBridge.perform(db, true, false, MediaQuery(profileId, index, playlistId, 4.toByte())) as ChannelWithFavorite?

/** The channel with this number. */
suspend fun ChannelUrlSource.channelAtPosition(playlistId: Long, profileId: Long, number: Int): ChannelWithFavorite? =
    RoomBridge.perform(db, true, false, MediaQuery(profileId, number, playlistId, 5.toByte())) as ChannelWithFavorite?

/** The favourite with this number. */
suspend fun ChannelUrlSource.favoriteAtPosition(profileId: Long, playlistId: Long, number: Int): ChannelWithFavorite? =
    RoomBridge.perform(db, true, false, MediaQuery(profileId, number, playlistId, 6.toByte())) as ChannelWithFavorite?

suspend fun ChannelUrlSource.groupChannelAtPosition(profileId: Long, groupId: Long, playlistId: Long, number: Int): ChannelWithFavorite? =
    db.channels("SELECT $CHANNEL_COLUMNS FROM live_channels l INNER JOIN group_members g ON g.playlistId = l.playlistId AND g.streamId = l.streamId WHERE g.groupId = ? AND l.playlistId = ? AND l.number = ? AND $VISIBLE LIMIT 1",
        profileId, groupId, playlistId, number, profileId).firstOrNull()

/**
 * Arguments follow the placeholders: profile for isFavorite, then playlist, category and number,
 * then profile again for the hidden check. LIMIT 1 with firstOrNull gives the first match, or
 * null.
 */
suspend fun ChannelUrlSource.categoryChannelAtPosition(profileId: Long, playlistId: Long, number: Int, categoryId: String): ChannelWithFavorite? =
    db.channels("SELECT $CHANNEL_COLUMNS FROM live_channels l WHERE l.playlistId = ? AND l.categoryId = ? AND l.number = ? AND $VISIBLE LIMIT 1",
        profileId, playlistId, categoryId, number, profileId).firstOrNull()

/** The next channel after [sortOrder] in the playlist (ChannelQuery2 kind 1), or the previous one (kind 0). */
suspend fun ChannelUrlSource.nextChannel(playlistId: Long, sortOrder: Int): ChannelWithFavorite? =
    RoomBridge.perform(db, true, false, ChannelQuery2(playlistId, sortOrder, 1.toByte())) as ChannelWithFavorite?
suspend fun ChannelUrlSource.previousChannel(playlistId: Long, sortOrder: Int): ChannelWithFavorite? =
    RoomBridge.perform(db, true, false, ChannelQuery2(playlistId, sortOrder, 0.toByte())) as ChannelWithFavorite?
suspend fun ChannelUrlSource.nextChannelInCategory(playlistId: Long, sortOrder: Int, categoryId: String): ChannelWithFavorite? =
    RoomBridge.perform(db, true, false, AdjacentChannelQuery(0.toByte(), sortOrder, playlistId, categoryId)) as ChannelWithFavorite?
suspend fun ChannelUrlSource.previousChannelInCategory(playlistId: Long, sortOrder: Int, categoryId: String): ChannelWithFavorite? =
    RoomBridge.perform(db, true, false, AdjacentChannelQuery(1.toByte(), sortOrder, playlistId, categoryId)) as ChannelWithFavorite?

suspend fun ChannelUrlSource.findChannel(profileId: Long, playlistId: Long, channelId: Long, @Suppress("UNUSED_PARAMETER") sortMode: Any?): ChannelWithFavorite? =
    db.channels("SELECT $CHANNEL_COLUMNS FROM live_channels l WHERE l.playlistId = ? AND l.streamId = ? AND l.deletedAt IS NULL", profileId, playlistId, channelId).firstOrNull()

/**
 * Binds only the playlist because the select has no profile placeholder. isFavorite is absent, so
 * every flag is false. Hidden channels are included, ordered by sortOrder.
 */
suspend fun ChannelUrlSource.allChannels(playlistId: Long): List<ChannelSummary> =
    db.channels("SELECT l.* FROM live_channels l WHERE l.playlistId = ? AND l.deletedAt IS NULL ORDER BY l.sortOrder", playlistId).map { it.channel.toChannelSummary() }

/**
 * Recounts whenever live_channels changes. Every non-deleted channel of the playlist counts; the
 * profile's hidden list is not consulted.
 */
fun ChannelUrlSource.observeVisibleChannelCount(playlistId: Long): Flow<Int> =
    createFlow(db, false, arrayOf("live_channels")) { c ->
        c.prepare("SELECT COUNT(*) FROM live_channels WHERE playlistId = ? AND deletedAt IS NULL").use { it.bindLong(1, playlistId); it.step(); it.getLong(0).toInt() }
    }

/** The profile's channel list of the playlist (hidden ones left out), by number or, with sort "name", by name. */
fun LockDao.observeChannels(playlistId: Long, query: LiveQuery): Flow<List<ChannelWithFavorite>> =
    createFlow(database, false, arrayOf("live_channels", "favorites", "hidden_channels")) { c ->
        val order = if (query.sortMode == "name") "l.name COLLATE NOCASE" else "l.sortOrder"
        // order is one of two fixed fragments: sort mode "name" orders case-insensitively by name,
        // and any other value, null included, orders by sortOrder. The flow reruns when
        // live_channels, favorites or hidden_channels change, so toggling a favourite or hiding a
        // channel re-emits the list.
        c.prepare("SELECT $CHANNEL_COLUMNS FROM live_channels l WHERE l.playlistId = ? AND $VISIBLE ORDER BY $order").use { st ->
            st.bindAll(arrayOf(query.profileId, playlistId, query.profileId))
            buildList { while (st.step()) add(st.channel()) }
        }
    }

// sync_state of the live sync.
private val EpgStatusTracker.db: RoomDatabase get() = (this as SyncStateStore).database
/**
 * Alias of lastSuccessAt under the name callers read.
 */
val SyncStateEntity.lastSyncedAt: Long? get() = lastSuccessAt
/**
 * Delegates to find with the same playlist and kind.
 */
suspend fun EpgStatusTracker.getSyncState(playlistId: Long, kind: String): SyncStateEntity? = find(playlistId, kind)
/**
 * The tracker must also be a PageSource; its flow is cast unchecked to a flow of nullable sync
 * states.
 */
fun EpgStatusTracker.observeSyncState(playlistId: Long, kind: String): Flow<SyncStateEntity?> =
    @Suppress("UNCHECKED_CAST") ((this as PageSource).observe(playlistId, kind) as Flow<SyncStateEntity?>)
/**
 * Removes only the playlist's 'live' row; rows of other kinds stay.
 */
suspend fun EpgStatusTracker.deleteSyncState(playlistId: Long) = db.write("DELETE FROM sync_state WHERE playlistId = ? AND kind = 'live'", playlistId)
/**
 * Clears lastError on every kind of the playlist, not only 'live'.
 */
suspend fun EpgStatusTracker.deleteSyncErrors(playlistId: Long) = db.write("UPDATE sync_state SET lastError = NULL WHERE playlistId = ?", playlistId)
// The home screen's removal prompt and notice (ProfileScopedTransaction kinds 12 and 14 run the same updates).
suspend fun EpgStatusTracker.clearPendingRemoval(playlistId: Long) =
    db.write("UPDATE sync_state SET pendingRemovalCount = 0, pendingRemovalOf = 0 WHERE playlistId = ? AND kind = 'live'", playlistId)
/**
 * Resets both counts on the 'live' row only and keeps the row.
 */
suspend fun EpgStatusTracker.clearRematchCounts(playlistId: Long) =
    db.write("UPDATE sync_state SET rematchedCount = 0, purgedUserDataCount = 0 WHERE playlistId = ? AND kind = 'live'", playlistId)

// Custom groups' members (group_members).
private val GroupMemberRepository.db: RoomDatabase get() = database
/**
 * The join limits results to groups owned by the profile; a channel in no such group gives an
 * empty list.
 */
suspend fun GroupMemberRepository.groupsOfChannel(profileId: Long, playlistId: Long, channelId: Long): List<Long> =
    db.longs("SELECT g.groupId FROM group_members g INNER JOIN custom_groups c ON c.groupId = g.groupId WHERE c.profileId = ? AND g.playlistId = ? AND g.streamId = ?", profileId, playlistId, channelId)
/**
 * Returns stream ids only, from every playlist in the group, in no stated order.
 */
suspend fun GroupMemberRepository.channelIds(groupId: Long): List<Long> = db.longs("SELECT streamId FROM group_members WHERE groupId = ?", groupId)
/**
 * All three keys must match; if the row is already gone, this changes nothing.
 */
suspend fun GroupMemberRepository.remove(groupId: Long, playlistId: Long, channelId: Long) =
    db.write("DELETE FROM group_members WHERE groupId = ? AND playlistId = ? AND streamId = ?", groupId, playlistId, channelId)
/**
 * COALESCE covers an empty group: no members gives 0, and members whose highest sortOrder is 4
 * give 5. The aggregate always returns one row, so first() finds it.
 */
suspend fun GroupMemberRepository.nextPosition(groupId: Long): Int =
    db.longs("SELECT COALESCE(MAX(sortOrder) + 1, 0) FROM group_members WHERE groupId = ?", groupId).first().toInt()
/**
 * OR REPLACE overwrites a row that collides on a unique key instead of failing.
 */
suspend fun GroupMemberRepository.insert(member: GroupMemberEntity) =
    db.write("INSERT OR REPLACE INTO group_members (groupId, playlistId, streamId, sortOrder) VALUES (?, ?, ?, ?)", member.groupId, member.playlistId, member.streamId, member.sortOrder)

// Watch history (recent_channels).
suspend fun RecentChannelDao.insert(entry: RecentChannelEntity) =
    database.write("INSERT OR REPLACE INTO recent_channels (playlistId, streamId, profileId, watchedAt) VALUES (?, ?, ?, ?)", entry.playlistId, entry.streamId, entry.profileId, entry.watchedAt)
/**
 * Deletes the history entries matching this playlist, profile and stream.
 */
suspend fun RecentChannelDao.delete(playlistId: Long, profileId: Long, channelId: Long) =
    database.write("DELETE FROM recent_channels WHERE playlistId = ? AND profileId = ? AND streamId = ?", playlistId, profileId, channelId)

// Decoder overrides (audio_decoder_overrides).
suspend fun ClockSource2.upsert(o: ContentOverride) = if (o.enabled == true) {
    // Only enabled == true stores a row. The row holds keys alone, so its presence is the
    // override.
    database.write("INSERT OR REPLACE INTO audio_decoder_overrides (playlistId, kind, streamId) VALUES (?, ?, ?)", o.playlistId, o.kind, o.streamId)
} else {
    // false and null both delete, so an override of unknown state ends up absent.
    database.write("DELETE FROM audio_decoder_overrides WHERE playlistId = ? AND kind = ? AND streamId = ?", o.playlistId, o.kind, o.streamId)
}

// Per-playlist settings.
fun SettingsRepository.observePinRequired(playlistId: Long): Flow<Boolean> = playlistFlow(playlistId, "pin_required").map { it == true }
/**
 * Stores the flag under the playlist's "pin_required" key; observePinRequired reads it back and
 * treats anything but true as false.
 */
suspend fun SettingsRepository.setPinRequired(playlistId: Long, enabled: Boolean) = setPlaylistSelection(playlistId, "pin_required", enabled)
/** The live channel list's sort ("name" or by number). */
fun SyncRepository.observeSortMode(): Flow<Any?> = errors.playlistFlow(0L, "live_sort")
