/*
 * Each of the four functions returns a suspend lambda that takes the query text and runs a read on
 * repository.dao.db through Room's performSuspending. When filter.hasCategoryFilter is set, the
 * SQL is assembled on each call with one placeholder per category id and passed, together with
 * that count, to a query class that binds the arguments. Otherwise a prebuilt index query class is
 * used, picked by a trailing byte argument. In every category-filtered query, adult categories and
 * locked categories are excluded unless a bound flag equals 1.
 */
package unnamed

import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending

/**
 * Searches live channels of [playlistId] through the search index. When the filter restricts
 * categories, only channels of those categories are returned.
 */
internal fun searchLiveChannels(
    filter: SearchFilter,
    repository: SearchRepository,
    playlistId: Long,
): suspend (String) -> List<*> = { query ->
    val dao = repository.dao
    if (filter.hasCategoryFilter) {
        // Placeholders run in this order: playlistId, then each category id, then MATCH text,
        // playlistId, two profile ids, flag, profile id and flag, for 1 + size + 7 in all. For
        // example, 3 ids give 11 parameters, with the MATCH text at position 5.
        // LiveChannelSearchQuery must bind in exactly this order.
        val categoryIds = filter.categoryIds
        val builder = StringBuilder("SELECT l.* FROM live_channels l WHERE l.playlistId = ? AND l.deletedAt IS NULL AND l.categoryId IN (")
        val size = categoryIds.size
        // Appends one comma-separated "?" per category id, for example "?,?,?" for three ids. With
        // zero ids the list would read IN (), which matches no row.
        appendPlaceholders(builder, size)
        // refKey is cast so that it compares against the integer streamId. LIMIT 50 applies to
        // index hits before the category, hidden and lock checks, so fewer than 50 rows can come
        // back even when more allowed channels match.
        builder.append(") AND l.streamId IN (SELECT CAST(refKey AS INTEGER) FROM search_index WHERE search_index MATCH ")
        builder.append("?")
        builder.append(" AND kind = 'LIVE' AND playlistId = ")
        builder.append("?")
        // Channels listed as hidden or locked for the bound profile id are dropped, checked per
        // stream within the same playlist.
        builder.append(" LIMIT 50) AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = l.playlistId AND h.profileId = ")
        builder.append("?")
        builder.append(" AND h.streamId = l.streamId) AND NOT EXISTS(SELECT 1 FROM locked_channels lc WHERE lc.playlistId = l.playlistId AND lc.profileId = ")
        builder.append("?")
        builder.append(" AND lc.streamId = l.streamId) AND (")
        // This "? = 1" placeholder works as a switch: binding 1 makes the condition true and skips
        // the locked-categories check entirely.
        builder.append("?")
        builder.append(" = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ")
        builder.append("?")
        builder.append(" AND t.playlistId = l.playlistId AND t.type = 'live' AND t.categoryId = l.categoryId)) AND (")
        builder.append("?")
        builder.append(" = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = l.playlistId AND c.type = 'live' AND c.categoryId = l.categoryId AND c.isAdult = 1))")
        val sql = builder.toString()
        // The read runs as read-only (true) and outside a transaction (false).
        performSuspending(
            dao.db, true, false,
            LiveChannelSearchQuery(sql, playlistId, categoryIds, size, query, filter.profileId, filter.unlocked)
        )
    } else {
        // No SQL is built here. IndexSearchQuery is shared with the programme search, and only the
        // trailing byte differs: 3 here, 4 there.
        performSuspending(
            dao.db, true, false,
            IndexSearchQuery(playlistId, query, filter.profileId, filter.unlocked, 3.toByte())
        )
    }
}

/**
 * Searches movies of [playlistId] through the search index. When the filter restricts
 * categories, only movies of those categories are returned.
 */
internal fun searchMovies(
    filter: SearchFilter,
    repository: SearchRepository,
    playlistId: Long,
): suspend (String) -> List<*> = { query ->
    val dao = repository.dao
    if (filter.hasCategoryFilter) {
        // Movies have no hidden or locked channel checks, so the count is 1 + size + 5. For
        // example, 2 ids give 8 parameters.
        val categoryIds = filter.categoryIds
        val builder = StringBuilder("SELECT v.* FROM vod_movies v WHERE v.playlistId = ? AND v.deletedAt IS NULL AND v.categoryId IN (")
        val size = categoryIds.size
        appendPlaceholders(builder, size)
        builder.append(") AND v.streamId IN (SELECT CAST(refKey AS INTEGER) FROM search_index WHERE search_index MATCH ")
        builder.append("?")
        builder.append(" AND kind = 'MOVIE' AND playlistId = ")
        builder.append("?")
        builder.append(" LIMIT 50) AND (")
        builder.append("?")
        builder.append(" = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ")
        builder.append("?")
        builder.append(" AND t.playlistId = v.playlistId AND t.type = 'vod' AND t.categoryId = v.categoryId)) AND (")
        builder.append("?")
        builder.append(" = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = v.playlistId AND c.type = 'vod' AND c.categoryId = v.categoryId AND c.isAdult = 1))")
        val sql = builder.toString()
        // VodSearchQuery is shared with searchSeries, which passes 3 instead of 1 as the trailing
        // byte.
        performSuspending(
            dao.db, true, false,
            VodSearchQuery(sql, playlistId, categoryIds, size, query, filter.unlocked, filter.profileId, 1.toByte())
        )
    } else {
        performSuspending(
            dao.db, true, false,
            VodIndexSearchQuery(playlistId, query, filter.unlocked, filter.profileId, 5.toByte())
        )
    }
}

/**
 * Searches EPG programmes of [playlistId] through the search index. When the filter restricts
 * categories, only programmes of channels in those categories are returned.
 */
internal fun searchProgrammes(
    filter: SearchFilter,
    repository: SearchRepository,
    playlistId: Long,
): suspend (String) -> List<*> = { query ->
    val dao = repository.dao
    if (filter.hasCategoryFilter) {
        val categoryIds = filter.categoryIds
        // Here the category placeholders come after four leading parameters: playlistId, MATCH
        // text, playlistId and channel playlistId. Five more follow, for size + 9 in all; for
        // example, 2 ids give 11. refKey is compared as the text epgChannelId joined by '|' to
        // startEpochSec, with no cast.
        val builder = StringBuilder("SELECT p.* FROM epg_programmes p WHERE p.playlistId = ? AND (p.epgChannelId || '|' || p.startEpochSec) IN (SELECT refKey FROM search_index WHERE search_index MATCH ? AND kind = 'PROGRAMME' AND playlistId = ? LIMIT 50) AND EXISTS(SELECT 1 FROM live_channels c LEFT JOIN epg_mapping_overrides o ON o.playlistId = c.playlistId AND o.streamId = c.streamId WHERE c.playlistId = ? AND c.deletedAt IS NULL AND c.categoryId IN (")
        val size = categoryIds.size
        appendPlaceholders(builder, size)
        // A programme is kept only if some allowed live channel in the categories maps to its EPG
        // channel. The LEFT JOIN lets a mapping override's epgChannelId take precedence, and
        // channels without an override fall back to their own.
        builder.append(") AND COALESCE(o.epgChannelId, c.epgChannelId) = p.epgChannelId AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = c.playlistId AND h.profileId = ")
        builder.append("?")
        builder.append(" AND h.streamId = c.streamId) AND NOT EXISTS(SELECT 1 FROM locked_channels lc WHERE lc.playlistId = c.playlistId AND lc.profileId = ")
        builder.append("?")
        builder.append(" AND lc.streamId = c.streamId) AND (")
        builder.append("?")
        builder.append(" = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ")
        builder.append("?")
        builder.append(" AND t.playlistId = c.playlistId AND t.type = 'live' AND t.categoryId = c.categoryId)) AND (")
        builder.append("?")
        builder.append(" = 1 OR NOT EXISTS(SELECT 1 FROM categories g WHERE g.playlistId = c.playlistId AND g.type = 'live' AND g.categoryId = c.categoryId AND g.isAdult = 1)))")
        val sql = builder.toString()
        performSuspending(
            dao.db, true, false,
            ProgrammeSearchQuery(sql, playlistId, query, categoryIds, size, filter.profileId, filter.unlocked)
        )
    } else {
        // The same IndexSearchQuery class as the live search, here with byte 4.
        performSuspending(
            dao.db, true, false,
            IndexSearchQuery(playlistId, query, filter.profileId, filter.unlocked, 4.toByte())
        )
    }
}

/**
 * Searches series of [playlistId] through the search index. When the filter restricts
 * categories, only series of those categories are returned.
 */
internal fun searchSeries(
    filter: SearchFilter,
    repository: SearchRepository,
    playlistId: Long,
): suspend (String) -> List<*> = { query ->
    val dao = repository.dao
    if (filter.hasCategoryFilter) {
        // Mirrors searchMovies, but matches on seriesId with kind 'SERIES' and category type
        // 'series'. That gives 1 + size + 5 parameters.
        val categoryIds = filter.categoryIds
        val builder = StringBuilder("SELECT v.* FROM vod_series v WHERE v.playlistId = ? AND v.deletedAt IS NULL AND v.categoryId IN (")
        val size = categoryIds.size
        appendPlaceholders(builder, size)
        builder.append(") AND v.seriesId IN (SELECT CAST(refKey AS INTEGER) FROM search_index WHERE search_index MATCH ")
        builder.append("?")
        builder.append(" AND kind = 'SERIES' AND playlistId = ")
        builder.append("?")
        builder.append(" LIMIT 50) AND (")
        builder.append("?")
        builder.append(" = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ")
        builder.append("?")
        builder.append(" AND t.playlistId = v.playlistId AND t.type = 'series' AND t.categoryId = v.categoryId)) AND (")
        builder.append("?")
        builder.append(" = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = v.playlistId AND c.type = 'series' AND c.categoryId = v.categoryId AND c.isAdult = 1))")
        val sql = builder.toString()
        performSuspending(
            dao.db, true, false,
            VodSearchQuery(sql, playlistId, categoryIds, size, query, filter.unlocked, filter.profileId, 3.toByte())
        )
    } else {
        // The same VodIndexSearchQuery class as searchMovies, with byte 2 here instead of 5.
        performSuspending(
            dao.db, true, false,
            VodIndexSearchQuery(playlistId, query, filter.unlocked, filter.profileId, 2.toByte())
        )
    }
}
