/*
 * For each upstream value, builds a Room observable query chosen by the variant byte and hands
 * everything it emits to the collector with emitAll. Variants 0, 1, 2 and 4 read a VodFilter, and
 * variant 3 reads a profile id Number. Each createFlow call lists the tables it observes, so a
 * write to any of them re-runs that query. Rows pass through VodRowsFlow or are merged with
 * combine before reaching the collector; the recents of variant 3 are the exception and are
 * emitted as they come.
 */
package unnamed

import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Re-queries the VOD rows for every upstream value and emits them to the collector.
 */
class VodQueryCoroutine(
    private val repository: VodRepository,
    private val playlistId: Long,
    private val variant: Byte,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * emitAll suspends until the inner flow completes, so each branch keeps this call running
     * while its query is observed.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (variant.toInt()) {
            0 -> {
                val filter = value as VodFilter
                val db = repository.categoryDao.db
                // Only vod_movies and categories are observed here, so changes to favorites or
                // locked categories do not re-emit this branch.
                val categories = createFlow(db, false, arrayOf("vod_movies", "categories"), PlaylistQuery(playlistId, 2))
                collector.emitAll(VodRowsFlow(categories, repository, filter, playlistId))
            }
            1 -> {
                val filter = value as VodFilter
                val favoriteDao = repository.favoriteDao
                val favorites = createFlow(
                    favoriteDao.db,
                    false,
                    arrayOf("vod_movies", "vod_favorites", "locked_categories", "categories"),
                    ProfileQuery(filter.profileId, playlistId, filter.unlocked, 14),
                )
                collector.emitAll(VodRowsFlow(favorites, repository, playlistId, filter, 1))
            }
            2 -> {
                val filter = value as VodFilter
                val movies = createFlow(
                    repository.favoriteDao.db,
                    false,
                    arrayOf("vod_movies", "vod_favorites", "locked_categories", "categories"),
                    ProfileQuery(filter.profileId, playlistId, filter.unlocked, 14),
                )
                val series = createFlow(
                    repository.favoriteDao.db,
                    false,
                    arrayOf("vod_series", "vod_favorites", "locked_categories", "categories"),
                    ProfileQuery(filter.profileId, playlistId, filter.unlocked, 13),
                )
                // combine waits until movies and series have each emitted once. Then it calls
                // VodFavoritesMerger with the latest value of each whenever either changes.
                collector.emitAll(combine(movies, series, VodFavoritesMerger(repository, playlistId, filter)))
            }
            3 -> {
                // The profile id is read as a Long from any Number.
                val profileId = (value as Number).toLong()
                val recents = createFlow(
                    repository.recentDao.db,
                    false,
                    arrayOf("vod_recents"),
                    ItemQuery(playlistId, profileId, "movie", 6),
                )
                collector.emitAll(recents)
            }
            else -> {
                val filter = value as VodFilter
                val categoryIds = filter.allowedCategoryIds
                val rows: Flow<Any?>
                // A restricted filter with no allowed categories emits a single empty list, so no
                // SQL with an empty IN () is ever built.
                if (filter.restricted && categoryIds.isEmpty()) {
                    rows = flowOf(emptyList<Any?>())
                } else {
                    val query = if (filter.restricted) {
                        val recentDao = repository.recentDao
                        val builder = StringBuilder()
                        builder.append("SELECT v.*, r.watchedAt AS watchedAt FROM vod_movies v INNER JOIN vod_recents r ON r.playlistId = v.playlistId AND r.profileId = ? AND r.kind = 'movie' AND r.itemId = v.streamId WHERE v.playlistId = ? AND v.deletedAt IS NULL AND v.categoryId IN (")
                        val size = categoryIds.size
                        // appendPlaceholders writes one ? per category id, separated by commas, so
                        // three ids give ?,?,?.
                        appendPlaceholders(builder, size)
                        builder.append(") AND (")
                        // Each of the two following conditions lets a row pass when its argument
                        // is bound to 1; otherwise categories locked for the profile and adult
                        // categories are excluded.
                        builder.append("?")
                        builder.append(" = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ")
                        builder.append("?")
                        builder.append(" AND t.playlistId = v.playlistId AND t.type = 'vod' AND t.categoryId = v.categoryId)) AND (")
                        builder.append("?")
                        builder.append(" = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = v.playlistId AND c.type = 'vod' AND c.categoryId = v.categoryId AND c.isAdult = 1)) ORDER BY r.watchedAt DESC LIMIT ")
                        // The LIMIT value is bound as an argument like the others, not written
                        // into the SQL text.
                        val sql = builder.append("?").toString()
                        createFlow(
                            recentDao.db,
                            false,
                            arrayOf("vod_movies", "vod_recents", "locked_categories", "categories"),
                            SqlArgsQuery(sql, filter.profileId, playlistId, categoryIds, size, filter.unlocked, 6),
                        )
                    } else {
                        // Unrestricted filters use a fixed query with no category list.
                        createFlow(
                            repository.recentDao.db,
                            false,
                            arrayOf("vod_movies", "vod_recents", "locked_categories", "categories"),
                            ProfileQuery(filter.profileId, playlistId, filter.unlocked, 18),
                        )
                    }
                    // Both query forms go through VodRowsFlow; the empty list from the restricted
                    // short-circuit does not.
                    rows = VodRowsFlow(query, repository, playlistId, filter, 2)
                }
                collector.emitAll(rows)
            }
        }
    }
}
