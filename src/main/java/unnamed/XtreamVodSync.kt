/*
 * Maps Xtream VOD categories and streams to rows and writes one get_vod_streams page
 * incrementally. A HashIndex keyed by streamId compares each movie's ContentHash, and only the new
 * or changed movies are upserted. The file also aliases the sync error describer and the playlists
 * DAO.
 */
package unnamed

/** The VOD syncer's names: category hashes and rows, movie pages into vod_movies. */
object CategoryHash {
    /**
     * Uses the same three fields as live categories, so a rename, a new parent or a new id changes
     * the hash.
     */
    @JvmStatic
    fun of(category: VodCategory): Long = ContentHash.of(category.id, category.name, category.parentId)
}

fun VodCategory.movieMapper(playlistId: Long, type: String) = Category(id, name, parentId, 0).toCategoryEntity(playlistId, type)

fun VodStream.toMovieEntity(playlistId: Long, hash: Long) = VodMovieEntity(
    playlistId, streamId, name, iconUrl, extension, rating, year, addedAt, categoryId, sortOrder, hash,
)

/**
 * One page of get_vod_streams: the movies are marked seen in [hashes] and the new or changed ones
 * written (their details, fetched later, are kept by the upsert).
 */
suspend fun VodMovieDao.upsertPage(playlistId: Long, page: List<VodStream>, hashes: HashIndex<Long>) {
    // Unlike the live path, every stream of the page is compared; nothing is filtered out first.
    val changed = hashes.changed(page, { it.streamId }, { ContentHash.of(it) })
    // A page with nothing changed makes no DAO call.
    if (changed.isNotEmpty()) (this as MovieDispatchers).upsert(changed.map { it.toMovieEntity(playlistId, ContentHash.of(it)) })
}

/** The VOD syncer's name for the error text of a failed sync. */
fun describeSyncError(e: Throwable): String? = ErrorDescriptions.describe(e)

/** The playlists DAO under the name the VOD syncer's constructor takes (ServiceFactory passes it). */
typealias PlaylistRepository = EpgSource
