/*
 * Declares the DAO interfaces the sync code writes through, and gives each query extra names as
 * extension functions; every one is a direct forward with its arguments in the same order. A sync
 * reads the stored hashes and upserts new or changed rows. It then marks unseen rows missing with
 * a timestamp, later fetches the rows missing before a cutoff and deletes them, and finally
 * records the playlist's sync time. Categories instead clear and set a hidden flag. matchRows
 * feeds the renumbering matcher, and PendingRematchStore keeps the matches found while a removal
 * was held back.
 */
package unnamed

/**
 * The syncers' views of the DAOs they write through (each syncer names them its own way; the
 * container passes the DAO itself): live_channels (CacheRepository), vod_movies (VodMovieDao),
 * categories (CatalogRepository) and playlists (EpgSource).
 */
interface ChannelUrlSource {
    /** streamId and content hash of each channel still listed (not marked missing). */
    suspend fun hashes(playlistId: Long): List<StreamHash>
    /** Every stored stream id of the playlist, missing ones included. */
    suspend fun ids(playlistId: Long): List<Long>
    /**
     * Writes the entities as given, with no separate playlist id, so the wrappers that accept one
     * do not pass it on.
     */
    suspend fun upsert(channels: List<ChannelEntity>)
    /** Marks channels missing at the given time; a channel keeps the time it first went missing. */
    suspend fun markMissing(playlistId: Long, streamIds: List<Long>, at: Long)
    /** Channels marked missing before the cutoff. */
    suspend fun staleIds(playlistId: Long, cutoff: Long): List<Long>
    /** Deletes channels; returns how many rows went. */
    suspend fun delete(playlistId: Long, streamIds: List<Long>): Int
    /** The fields the stream matcher compares, for the given channels (missing ones included). */
    suspend fun matchRows(playlistId: Long, streamIds: List<Long>): List<MatchRow>
}

/** A live channel as the renumbering matcher sees it. */
data class MatchRow(val streamId: Long, val name: String, val number: Int?, val categoryId: String?, val epgChannelId: String?)

// The Xtream live syncer's names for the same queries.
suspend fun ChannelUrlSource.getStreamHashes(playlistId: Long): List<StreamHash> = hashes(playlistId)
/**
 * Forwards to ids, which includes rows marked missing, whereas getStreamHashes leaves them out.
 */
suspend fun ChannelUrlSource.getStreamIds(playlistId: Long): List<Long> = ids(playlistId)
/**
 * Only marks the rows; they stay stored until purge deletes them.
 */
suspend fun ChannelUrlSource.markDeleted(playlistId: Long, streamIds: List<Long>, at: Long) = markMissing(playlistId, streamIds, at)
/**
 * Example: a channel marked missing at time 100 is returned for cutoff 150.
 */
suspend fun ChannelUrlSource.getDeletedBefore(playlistId: Long, cutoff: Long): List<Long> = staleIds(playlistId, cutoff)
/**
 * Returns the count of deleted rows that delete reports.
 */
suspend fun ChannelUrlSource.purge(playlistId: Long, streamIds: List<Long>): Int = delete(playlistId, streamIds)
/**
 * Returns rows marked missing as well, since matchRows includes them.
 */
suspend fun ChannelUrlSource.getMatchCandidates(playlistId: Long, streamIds: List<Long>): List<MatchRow> = matchRows(playlistId, streamIds)
// The Stalker syncer's names.
suspend fun ChannelUrlSource.upsertChannels(playlistId: Long, channels: List<ChannelEntity>) = upsert(channels)
/**
 * Same query as markDeleted under another name; markMissing keeps each channel's first mark time.
 */
suspend fun ChannelUrlSource.markRemoved(playlistId: Long, streamIds: List<Long>, at: Long) = markMissing(playlistId, streamIds, at)
suspend fun ChannelUrlSource.getRemovedBefore(playlistId: Long, cutoff: Long): List<Long> = staleIds(playlistId, cutoff)
/**
 * staleMatchRows and activeMatchRows run the same query, so the ids passed decide which rows come
 * back.
 */
suspend fun ChannelUrlSource.staleMatchRows(playlistId: Long, streamIds: List<Long>): List<MatchRow> = matchRows(playlistId, streamIds)
suspend fun ChannelUrlSource.activeMatchRows(playlistId: Long, streamIds: List<Long>): List<MatchRow> = matchRows(playlistId, streamIds)

/**
 * Runs the same hash, upsert, mark, stale and delete cycle on the movie table, with delete
 * returning Unit rather than a count.
 */
interface MovieDispatchers {
    suspend fun hashes(playlistId: Long): List<StreamHash>
    suspend fun upsert(movies: List<VodMovieEntity>)
    suspend fun markMissing(playlistId: Long, streamIds: List<Long>, at: Long)
    suspend fun staleIds(playlistId: Long, cutoff: Long): List<Long>
    suspend fun delete(playlistId: Long, streamIds: List<Long>)
}

// The VOD and Stalker syncers' names for the movie writes.
suspend fun MovieDispatchers.getMovieHashes(playlistId: Long): List<StreamHash> = hashes(playlistId)
/**
 * markRemoved, getExpiredMovieIds and deleteMovies forward to markMissing, staleIds and delete
 * with the same arguments.
 */
suspend fun MovieDispatchers.markRemoved(playlistId: Long, streamIds: List<Long>, at: Long) = markMissing(playlistId, streamIds, at)
suspend fun MovieDispatchers.getExpiredMovieIds(playlistId: Long, cutoff: Long): List<Long> = staleIds(playlistId, cutoff)
suspend fun MovieDispatchers.deleteMovies(playlistId: Long, streamIds: List<Long>) = delete(playlistId, streamIds)
/**
 * Forwards only the movies to upsert.
 */
suspend fun MovieDispatchers.upsertMovies(playlistId: Long, movies: List<VodMovieEntity>) = upsert(movies)

/**
 * Every category query is keyed by playlistId and type together, and categories are addressed by
 * String ids rather than the Long stream ids used elsewhere.
 */
interface CategoryDao {
    suspend fun hashes(playlistId: Long, type: String): List<CategoryKeyHash>
    suspend fun upsert(categories: List<CategoryEntity>)
    // Takes no id list, so it applies to every category of the playlist and type.
    suspend fun clearHidden(playlistId: Long, type: String)
    suspend fun markHidden(playlistId: Long, type: String, categoryIds: List<String>)
    suspend fun delete(playlistId: Long, type: String, categoryIds: List<String>)
}

// Other syncers' names for the same queries.
suspend fun CategoryDao.getCategoryHashes(playlistId: Long, type: String): List<CategoryKeyHash> = hashes(playlistId, type)
/**
 * loadHashes is a second name for getCategoryHashes; both call hashes.
 */
suspend fun CategoryDao.loadHashes(playlistId: Long, type: String): List<CategoryKeyHash> = hashes(playlistId, type)
suspend fun CategoryDao.upsertCategories(categories: List<CategoryEntity>) = upsert(categories)
/**
 * clearFlags, clearAdultFlags and resetVisibility all call clearHidden.
 */
suspend fun CategoryDao.clearFlags(playlistId: Long, type: String) = clearHidden(playlistId, type)
suspend fun CategoryDao.flagCategories(playlistId: Long, type: String, ids: List<String>) = markHidden(playlistId, type, ids)
/**
 * deleteCategories, deleteMissing and removeOrphanCategories all run the same delete on the listed
 * ids.
 */
suspend fun CategoryDao.deleteCategories(playlistId: Long, type: String, ids: List<String>) = delete(playlistId, type, ids)
suspend fun CategoryDao.deleteMissing(playlistId: Long, type: String, ids: List<String>) = delete(playlistId, type, ids)
suspend fun CategoryDao.removeOrphanCategories(playlistId: Long, type: String, ids: List<String>) = delete(playlistId, type, ids)
/**
 * insertAll goes through upsert, the same as upsertCategories.
 */
suspend fun CategoryDao.insertAll(categories: List<CategoryEntity>) = upsert(categories)
suspend fun CategoryDao.clearAdultFlags(playlistId: Long, type: String) = clearHidden(playlistId, type)
suspend fun CategoryDao.resetVisibility(playlistId: Long, type: String) = clearHidden(playlistId, type)
/**
 * markAdult, markVisible and flagCategories all call markHidden, so each sets the same flag on the
 * ids given.
 */
suspend fun CategoryDao.markAdult(playlistId: Long, type: String, ids: List<String>) = markHidden(playlistId, type, ids)
suspend fun CategoryDao.markVisible(playlistId: Long, type: String, ids: List<String>) = markHidden(playlistId, type, ids)

/** A category as stored: isAdult is set afterwards by the filter step. */
fun Category.toCategoryEntity(playlistId: Long, type: String) =
    CategoryEntity(playlistId, type, id, name, sortOrder, false, ContentHash.of(id, name, parentId, sortOrder))
/**
 * Same conversion as toCategoryEntity. The hash covers id, name, parentId and sortOrder, so a
 * change to any of them gives a new hash that HashIndex.markSeen reports as changed. isAdult
 * starts false and is not part of the hash.
 */
fun Category.toEntity(playlistId: Long, type: String) = toCategoryEntity(playlistId, type)

/**
 * Gives StreamHash an id property equal to streamId.
 */
val StreamHash.id: Long get() = streamId
/**
 * key, id and externalId all read categoryId.
 */
val CategoryKeyHash.key: String get() = categoryId
val CategoryKeyHash.id: String get() = categoryId
val CategoryKeyHash.externalId: String get() = categoryId

/** The playlists DAO as the syncers use it: the playlist row and its last sync time. */
interface BackfillDao {
    /**
     * The result is nullable, so a caller has to handle the case where no playlist row comes back.
     */
    suspend fun findSource(playlistId: Long): PlaylistEntity?
    suspend fun markSynced(playlistId: Long, syncedAt: Long)
    /** The worker's name for findSource. */
    suspend fun getEntry(playlistId: Long): PlaylistEntity?
}

/**
 * findPlaylist forwards to findSource, and getEntry is another way to fetch the same row.
 */
suspend fun BackfillDao.findPlaylist(playlistId: Long): PlaylistEntity? = findSource(playlistId)
/**
 * Stores syncedAt as given; the caller supplies the time.
 */
suspend fun BackfillDao.setLastSyncedAt(playlistId: Long, syncedAt: Long) = markSynced(playlistId, syncedAt)

/** radio_stations as the Xtream live syncer writes it (BookmarkDao). */
interface RadioStationStore {
    // Radio stations use the same mark-then-delete cycle as channels, and declare the Xtream
    // syncer's method names directly; deleteStreams returns nothing.
    suspend fun getStreamHashes(playlistId: Long): List<StreamHash>
    suspend fun markDeleted(playlistId: Long, streamIds: List<Long>, now: Long)
    suspend fun getDeletedBefore(playlistId: Long, cutoff: Long): List<Long>
    suspend fun deleteStreams(playlistId: Long, streamIds: List<Long>)
}

/**
 * pending_rematch (CacheCleaner): renumbered streams found while a removal was held back, applied
 * by a later forced sync.
 */
interface PendingRematchStore {
    suspend fun insertAll(matches: List<PendingRematchEntity>)
    /**
     * Removes every pending match of the playlist; clear is its M3U name.
     */
    suspend fun deleteForProvider(playlistId: Long)
    /**
     * Returns the stored matches that are not yet resolved, which a later forced sync applies.
     */
    suspend fun getUnresolvedForProvider(playlistId: Long): List<PendingRematchEntity>
}

// The M3U syncer's names.
suspend fun PendingRematchStore.insert(matches: List<PendingRematchEntity>) = insertAll(matches)
suspend fun PendingRematchStore.clear(playlistId: Long) = deleteForProvider(playlistId)
