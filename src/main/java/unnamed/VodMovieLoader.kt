/*
 * Loads one kind of list for a playlist each time a new query state arrives and emits it to the
 * collector. The variant fixed at construction decides both how source is cast and which query
 * runs. A source of the wrong type for its variant throws ClassCastException on the first value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class VodMovieLoader(
    private val variant: Byte,
    private val playlistId: Long,
    private val source: Any?,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    // variant 0 reads cache rows, 1 asks the listing source, any other value reads VOD movies
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (variant.toInt()) {
            0 -> {
                val query = value as QueryState
                val repository = (source as CacheStore).repository
                val rows = RoomCalls.performSuspending(
                    repository.db, true, false,
                    QueryBlock(query.profileId, playlistId, query.limit, 0)
                ) as Iterable<CacheRow>
                // Each cache row is mapped before emitting, so collectors receive mapped items,
                // not database rows.
                collector.emit(rows.map { EntityMappers.mapCacheRow(it) })
            }
            1 -> {
                val query = value as QueryState
                val listing = source as ListingSource
                val result = listing.load(playlistId, query.profileId, query.filterByCategory, query.categoryIds, 10)
                // The listing result is emitted as returned, with no mapping.
                collector.emit(result)
            }
            else -> {
                val store = source as VodMovieStore
                val query = value as QueryState
                val categoryIds = query.categoryIds
                // Without category filtering, a single query covers the whole playlist, bounded by
                // the query's limit.
                val movies: List<VodMovieEntity> = if (!query.filterByCategory) {
                    RoomCalls.performSuspending(
                        store.dao.db, true, false,
                        QueryBlock(playlistId, query.limit, query.profileId, 16)
                    ) as List<VodMovieEntity>
                } else if (categoryIds.isEmpty()) {
                    emptyList()
                } else {
                    // The markers must be bound in text order: playlistId, then one per category
                    // id, then a flag that skips the locked-category check when it is 1,
                    // profileId, a flag that skips the adult-category check when it is 1, and
                    // finally the limit.
                    val builder = StringBuilder("SELECT * FROM vod_movies v WHERE v.playlistId = ? AND v.deletedAt IS NULL AND v.categoryId IN (")
                    val size = categoryIds.size
                    SqlPlaceholders.append(size, builder)
                    builder.append(") AND (")
                    builder.append("?")
                    builder.append(" = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ")
                    builder.append("?")
                    builder.append(" AND t.playlistId = v.playlistId AND t.type = 'vod' AND t.categoryId = v.categoryId)) AND (")
                    builder.append("?")
                    // Results come newest first by addedAt, and sortOrder breaks ties between
                    // equal addedAt values.
                    builder.append(" = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = v.playlistId AND c.type = 'vod' AND c.categoryId = v.categoryId AND c.isAdult = 1)) ORDER BY v.addedAt DESC, v.sortOrder ASC LIMIT ")
                    val sql = builder.append("?").toString()
                    RoomCalls.performSuspending(
                        store.dao.db, true, false,
                        CategoryQueryBlock(sql, playlistId, categoryIds, size, query.limit, query.profileId)
                    ) as List<VodMovieEntity>
                }
                // Both database paths feed this one mapping, so filtered and unfiltered results
                // come out in the same form.
                collector.emit(movies.map { EntityMappers.mapVodMovie(it, false) })
            }
        }
    }
}
