/*
 * Loads one playlist's movies for a profile and emits them once as MovieItem values. It first asks
 * whether play counts exist, then takes one of four paths from the cached item. An invalid cache
 * runs a fixed recent or playlist query. A valid cache with no categories gives nothing. Otherwise
 * a hand-built SQL query filtered by category ids is run, ranked by watch time or by play count.
 */
package unnamed

import androidx.room.util.appendPlaceholders
import kotlinx.coroutines.flow.FlowCollector

class PlaylistMovieLoader(
    val repository: VodRepository,
    val playlistId: Long
) {
    suspend operator fun invoke(collector: FlowCollector<List<MovieItem>>, cached: CachedItem) {
        // This flag picks play-count ranking over watch-history ranking, both when the cache is
        // invalid and when categories are set.
        val hasPlayCounts = performSuspending(
            repository.statsDao.db, true, false,
            PlaylistStatsQuery(23, playlistId, cached.profileId)
        ) as Boolean
        val categoryIds = cached.categoryIds
        val movies: List<VodMovieEntity> = if (!cached.valid) {
            if (hasPlayCounts) {
                // only plays from the last 30 days
                val since = System.currentTimeMillis() - 2592000000L
                // 2592000000 ms is 30 × 24 × 3600 × 1000, so since is now minus 30 days.
                performSuspending(
                    repository.movieDao.db, true, false,
                    RecentMoviesQuery(cached.profileId, playlistId, since, cached.limit, 3)
                ) as List<VodMovieEntity>
            } else {
                performSuspending(
                    repository.movieDao.db, true, false,
                    PlaylistMoviesQuery(cached.profileId, playlistId, cached.limit, 15)
                ) as List<VodMovieEntity>
            }
        } else if (categoryIds.isEmpty()) {
            // No categories means no query runs, which also avoids building an empty IN () clause.
            emptyList()
        } else if (!hasPlayCounts) {
            val builder = StringBuilder("SELECT v.* FROM vod_movies v INNER JOIN watched_items w ON w.playlistId = v.playlistId AND w.profileId = ? AND w.kind = 'movie' AND w.streamId = v.streamId WHERE v.playlistId = ? AND v.deletedAt IS NULL AND v.categoryId IN (")
            val size = categoryIds.size
            // appendPlaceholders writes one ? per category id, so three ids give ?,?,?. The
            // positional parameters then run: profile, playlist, ids, flag, profile, flag, limit.
            appendPlaceholders(builder, size)
            builder.append(") AND (")
            builder.append("?")
            // Each "? = 1" test lets a bound flag turn off the locked-category or adult-category
            // exclusion.
            builder.append(" = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ")
            builder.append("?")
            builder.append(" AND t.playlistId = v.playlistId AND t.type = 'vod' AND t.categoryId = v.categoryId)) AND (")
            builder.append("?")
            builder.append(" = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = v.playlistId AND c.type = 'vod' AND c.categoryId = v.categoryId AND c.isAdult = 1)) ORDER BY w.watchedAt DESC LIMIT ")
            val sql = builder.append("?").toString()
            performSuspending(
                repository.movieDao.db, true, false,
                CategoryMoviesQuery(sql, cached.profileId, playlistId, categoryIds, size, cached.limit, 2)
            ) as List<VodMovieEntity>
        } else {
            // only plays from the last 30 days
            val since = System.currentTimeMillis() - 2592000000L
            val builder = StringBuilder("SELECT v.* FROM vod_movies v INNER JOIN play_counts p ON p.playlistId = v.playlistId AND p.profileId = ? AND p.kind = 'movie' AND p.itemId = v.streamId WHERE v.playlistId = ? AND v.deletedAt IS NULL AND v.categoryId IN (")
            val size = categoryIds.size
            appendPlaceholders(builder, size)
            // Unlike the watch-history query, this adds a lastPlayedAt cutoff right after the IN
            // list, so every later parameter shifts by one place.
            builder.append(") AND p.lastPlayedAt >= ")
            builder.append("?")
            builder.append(" AND (")
            builder.append("?")
            builder.append(" = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ")
            builder.append("?")
            builder.append(" AND t.playlistId = v.playlistId AND t.type = 'vod' AND t.categoryId = v.categoryId)) AND (")
            builder.append("?")
            builder.append(" = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = v.playlistId AND c.type = 'vod' AND c.categoryId = v.categoryId AND c.isAdult = 1)) ORDER BY p.playCount DESC, p.lastPlayedAt DESC LIMIT ")
            builder.append("?")
            val sql = builder.toString()
            performSuspending(
                repository.movieDao.db, true, false,
                PopularCategoryMoviesQuery(sql, cached.profileId, playlistId, categoryIds, size, since, cached.limit)
            ) as List<VodMovieEntity>
        }
        // Each entity is mapped with toMovieInfo, and the list is emitted once, even when empty.
        collector.emit(movies.map { toMovieInfo(it, false) })
    }
}
