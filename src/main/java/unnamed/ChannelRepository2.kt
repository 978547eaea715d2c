/*
 * Searches live channels and programme listings on the holder's database and ranks the hits with
 * QueryUtils against the query text and word list. fetchPaged is the shared pipeline: fetch with a
 * primary search string, map, rank, then top up from a fallback search when fewer than 50 ranked
 * hits remain. loadRelatedChannels runs it over live-channel index results and can pin a channel
 * found by its number to the front. searchChannels passes programme index results through
 * loadItems, which uses raw SQL to resolve each hit to a live channel the cached profile may see.
 */
package unnamed

import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import kotlinx.coroutines.CoroutineScope
// The constructor's types under the names this file gives them (ServiceFactory case 60 passes the
// session, the locks DAO, the sync repository, the clock and a scope); Item is a programme hit,
// M3U the erased element type of the word lists and the ranked results.
import unnamed.SessionRepository as ChannelCache
import unnamed.LockDao as ChannelApi
import unnamed.CoroutineErrors as ErrorLogKt
import kotlinx.coroutines.CoroutineScope as ChannelFetchFlow
import unnamed.ProgrammeMatch as Item
import kotlin.Any as M3U

/**
 * Every query in this class runs on holder.source. SearchResultsLoader also reaches that database
 * through this instance.
 */
open class ChannelRepository2(
    val holder: ProducerHolder,
    val cache: ChannelCache,
    val api: ChannelApi,
    val repository: SyncRepository,
    val errorLog: ErrorLogKt,
    val fetchFlow: ChannelFetchFlow
) {

    /**
     * Calls fetchBlock once or twice and maps each raw row with mapBlock before ranking. With a
     * primary string, the primary results come first and fallback results are only merged after
     * them. Without one, only the fallback string is searched, and the fallback flag has no
     * effect.
     */
    suspend fun fetchPaged(
        queryUtils: String,
        mediaUtils: List<M3U>,
        primaryType: String?,
        fallbackType: String,
        fetchBlock: suspend (String) -> List<M3U>,
        mapBlock: (M3U) -> M3U,
        allowFallback: Boolean
    ): List<M3U> {
        if (primaryType != null) {
            val primaryRaw = fetchBlock(primaryType)
            val primary = primaryRaw.map { mapBlock(it) }
            val merged = QueryUtils.rank(queryUtils, mediaUtils, primary)

            // Example: 30 ranked primary hits with the fallback allowed leads to a second fetch,
            // whose ranked results are merged in. 50 or more primary hits returns them alone, so
            // the second fetch is skipped.
            if (allowFallback && merged.size < 50) {
                val fallbackRaw = fetchBlock(fallbackType)
                val fallback = fallbackRaw.map { mapBlock(it) }
                val fallbackResult = QueryUtils.merge(merged, QueryUtils.rank(queryUtils, mediaUtils, fallback))
                return fallbackResult
            }
            return merged
        }
        val raw = fetchBlock(fallbackType)
        val mapped = raw.map { mapBlock(it) }
        val result = QueryUtils.rank(queryUtils, mediaUtils, mapped)
        return result
    }

    /**
     * Turns programme hits into Items. Each hit is kept only if a live channel in the playlist,
     * not deleted, hidden or locked for the profile, has an effective EPG id equal to the hit's
     * channelId. The effective EPG id is the override if one exists, otherwise the channel's own.
     */
    suspend fun loadItems(playlistId: Long, cached: CachedItem, batch: List<ResultRecord>): List<Item> {
        val db = holder.source
        if (batch.isEmpty()) return emptyList()
        // Duplicates are removed so the placeholder count matches the distinct ids. For example,
        // hits on "a", "b", "a" give two placeholders.
        val tvIds = batch.map { it.channelId }.distinct()
        if (tvIds.isEmpty()) return emptyList()

        val profileId = cached.profileId
        // When the profile is restricted to categories, the second branch adds a `c.categoryId IN
        // (...)` clause. Apart from that, the two statements are identical and bind their
        // arguments in placeholder order.
        val rawEntities: List<ChannelEntity> = if (!cached.restrictToCategories) {
            val unlocked = cached.unlocked
            val builder = StringBuilder()
            builder.append("SELECT c.* FROM live_channels c LEFT JOIN epg_mapping_overrides o ON o.playlistId = c.playlistId AND o.streamId = c.streamId WHERE c.playlistId = ? AND c.deletedAt IS NULL AND COALESCE(o.epgChannelId, c.epgChannelId) IN (")
            val epgIdCount = tvIds.size
            // Writes epgIdCount comma-separated "?" marks, for example "?,?,?" for three ids. The
            // same count is passed to the query object so it binds exactly that many ids.
            appendPlaceholders(builder, epgIdCount)
            builder.append(") AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = c.playlistId AND h.profileId = ")
            builder.append("?")
            builder.append(" AND h.streamId = c.streamId) AND NOT EXISTS(SELECT 1 FROM locked_channels lc WHERE lc.playlistId = c.playlistId AND lc.profileId = ")
            builder.append("?")
            builder.append(" AND lc.streamId = c.streamId) AND (")
            // This `? = 1` switch and the one for adult categories drop the locked-category and
            // adult-category exclusions when the bound value is 1. The query object is given
            // `unlocked` for them.
            builder.append("?")
            builder.append(" = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ")
            builder.append("?")
            builder.append(" AND t.playlistId = c.playlistId AND t.type = 'live' AND t.categoryId = c.categoryId)) AND (")
            builder.append("?")
            builder.append(" = 1 OR NOT EXISTS(SELECT 1 FROM categories g WHERE g.playlistId = c.playlistId AND g.type = 'live' AND g.categoryId = c.categoryId AND g.isAdult = 1)) ORDER BY c.sortOrder")
            val sql = builder.toString()
            performSuspending(db, true, false, LiveChannelsByEpgIdsQuery(sql, playlistId, tvIds, epgIdCount, profileId, unlocked))
        } else {
            val categoryIds = cached.categoryIds
            val unlocked = cached.unlocked
            val builder = StringBuilder()
            builder.append("SELECT c.* FROM live_channels c LEFT JOIN epg_mapping_overrides o ON o.playlistId = c.playlistId AND o.streamId = c.streamId WHERE c.playlistId = ? AND c.deletedAt IS NULL AND c.categoryId IN (")
            val categoryCount = categoryIds.size
            appendPlaceholders(builder, categoryCount)
            builder.append(") AND COALESCE(o.epgChannelId, c.epgChannelId) IN (")
            val epgIdCount = tvIds.size
            appendPlaceholders(builder, epgIdCount)
            builder.append(") AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = c.playlistId AND h.profileId = ")
            builder.append("?")
            builder.append(" AND h.streamId = c.streamId) AND NOT EXISTS(SELECT 1 FROM locked_channels lc WHERE lc.playlistId = c.playlistId AND lc.profileId = ")
            builder.append("?")
            builder.append(" AND lc.streamId = c.streamId) AND (")
            builder.append("?")
            builder.append(" = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ")
            builder.append("?")
            builder.append(" AND t.playlistId = c.playlistId AND t.type = 'live' AND t.categoryId = c.categoryId)) AND (")
            builder.append("?")
            builder.append(" = 1 OR NOT EXISTS(SELECT 1 FROM categories g WHERE g.playlistId = c.playlistId AND g.type = 'live' AND g.categoryId = c.categoryId AND g.isAdult = 1)) ORDER BY c.sortOrder")
            val sql = builder.toString()
            performSuspending(
                db, true, false,
                LiveChannelsByCategoryEpgIdsQuery(sql, playlistId, categoryIds, categoryCount, tvIds, epgIdCount, profileId, unlocked)
            )
        }
        // Returning early here also keeps the override query from being built with an empty IN
        // list.
        if (rawEntities.isEmpty()) return emptyList()

        // The overrides are fetched again so the grouping in Kotlin uses the same effective EPG id
        // as the SQL COALESCE. If several rows share a streamId, associate keeps the last one.
        val streamIds = rawEntities.map { it.streamId }
        val overrideBuilder = StringBuilder()
        overrideBuilder.append("SELECT * FROM epg_mapping_overrides WHERE playlistId = ? AND streamId IN (")
        appendPlaceholders(overrideBuilder, streamIds.size)
        val overrideSql = overrideBuilder.append(")").toString()
        val overrideRows: List<EpgOverride> =
            performSuspending(db, true, false, EpgOverridesQuery(overrideSql, playlistId, streamIds, 1))
        val overrideMap = overrideRows.associate { it.streamId to it.epgChannelId }

        // Group channels by their effective EPG id (override first, then the channel's own)
        val byChannel = LinkedHashMap<String?, MutableList<ChannelEntity>>()
        rawEntities.forEach { entity ->
            val mapped = overrideMap[entity.streamId] ?: entity.epgChannelId
            byChannel.getOrPut(mapped) { mutableListOf() }.add(entity)
        }

        // Output follows the batch order and keeps duplicates, so two hits on the same channelId
        // give two Items. Hits without a matching channel are dropped.
        val itemCandidates = batch.mapNotNull { local ->
            val channel = byChannel[local.channelId]?.firstOrNull() ?: return@mapNotNull null
            val candidate = ChannelCandidate(
                channelId = local.channelId,
                playlistId = local.playlistId,
                streamId = local.streamId,
                title = local.title,
                movie = channel.toModel()
            )
            Item(candidate, TitleParser.normalizeTitle(local.title))
        }

        return itemCandidates
    }

    /**
     * Ranks live-channel index hits against anchor and the anchorId word list. queryUtils is the
     * optional primary search string and mediaUtils the fallback one. The result is capped at 50
     * entries.
     */
    suspend fun loadRelatedChannels(
        playlistId: Long,
        cached: CachedItem,
        anchor: String,
        anchorId: ArrayList<M3U>,
        queryUtils: String?,
        mediaUtils: String,
        allowFallback: Boolean
    ): List<M3U> {
        // A category-restricted profile with no categories can see no channel, so the search is
        // skipped.
        if (cached.restrictToCategories && cached.categoryIds.isEmpty()) return emptyList()
        val fetchBlock = SearchResultsLoader(cached, this, playlistId, null, 0)
        val wrap = PageMapper(25)
        val candidates = fetchPaged(anchor, anchorId, queryUtils, mediaUtils, fetchBlock, wrap, allowFallback)
        val byId = candidates.toMutableList()

        // A purely numeric anchor is also looked up as a channel number
        val numberText = if (anchor.isNotEmpty() && anchor.all { Character.isDigit(it) }) anchor else null
        val requestedNumber = numberText?.toIntOrNull()
        if (requestedNumber == null || requestedNumber <= 0) return byId.take(50)
        val db = holder.source
        val profileId = cached.profileId
        // Both branches apply the same hidden, locked and adult rules as loadItems. The
        // category-restricted statement takes the first match by sortOrder.
        val numberResult: ChannelEntity? = if (!cached.restrictToCategories) {
            val unlocked = cached.unlocked
            performSuspending(db, true, false, LiveChannelByNumberQuery(requestedNumber, unlocked, playlistId, profileId))
        } else {
            val categoryIds = cached.categoryIds
            val unlocked = cached.unlocked
            val builder = StringBuilder()
            builder.append("SELECT l.* FROM live_channels l WHERE l.playlistId = ? AND l.number = ? AND l.deletedAt IS NULL AND l.categoryId IN (")
            val categoryCount = categoryIds.size
            appendPlaceholders(builder, categoryCount)
            builder.append(") AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = l.playlistId AND h.profileId = ")
            builder.append("?")
            builder.append(" AND h.streamId = l.streamId) AND NOT EXISTS(SELECT 1 FROM locked_channels lc WHERE lc.playlistId = l.playlistId AND lc.profileId = ")
            builder.append("?")
            builder.append(" AND lc.streamId = l.streamId) AND (")
            builder.append("?")
            builder.append(" = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ")
            builder.append("?")
            builder.append(" AND t.playlistId = l.playlistId AND t.type = 'live' AND t.categoryId = l.categoryId)) AND (")
            builder.append("?")
            builder.append(" = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = l.playlistId AND c.type = 'live' AND c.categoryId = l.categoryId AND c.isAdult = 1)) ORDER BY l.sortOrder LIMIT 1")
            val sql = builder.toString()
            performSuspending(
                db, true, false,
                LiveChannelByNumberInCategoriesQuery(sql, playlistId, requestedNumber, categoryIds, categoryCount, profileId, unlocked)
            )
        }

        val numberedChannel = numberResult?.toModel()
        if (numberedChannel != null) {
            // Entries that MatchPredicate matches against the numbered channel are removed before
            // it is inserted at index 0. Example: 50 candidates plus a new number hit make 51, and
            // take(50) then drops the last candidate.
            byId.removeAll(MatchPredicate(numberedChannel, 2))
            byId.add(0, numberedChannel)
        }
        return byId.take(50)
    }

    suspend fun searchChannels(
        playlistId: Long,
        cached: CachedItem,
        query: String,
        queryUtils: ArrayList<M3U>,
        mediaUtils: String?,
        allowFallback: String,
        allowFallbackFlag: Boolean
    ): List<Item> {
        if (cached.restrictToCategories && cached.categoryIds.isEmpty()) return emptyList()
        // If the playlist flag query returns false, the search returns nothing before any index
        // search runs.
        val enabled: Boolean = performSuspending(holder.source, true, false, PlaylistFlagQuery(playlistId, 10))
        if (!enabled) return emptyList()

        // Kind 2 searches programmes. The same loader serves both the exact and the fallback
        // search.
        val fetchPaged = SearchResultsLoader(cached, this, playlistId, null, 2)
        var searchResults: List<Item> = emptyList()

        // With no exact search string, the results stay empty. They are then either returned
        // empty, when the fallback flag is off, or filled only from the fallback search.
        if (mediaUtils != null) {
            val exactData = fetchPaged.invoke(mediaUtils)
            val exactResults = loadItems(playlistId, cached, exactData)
            searchResults = QueryUtils.rank(query, queryUtils, exactResults)
        }

        if (!allowFallbackFlag || searchResults.size >= 50) {
            return searchResults
        }

        val fallbackData = fetchPaged.invoke(allowFallback)
        val fallbackResults = loadItems(playlistId, cached, fallbackData)
        val finalResult = QueryUtils.merge(searchResults, QueryUtils.rank(query, queryUtils, fallbackResults))
        return finalResult
    }
}

/**
 * ServiceFactory case 60's name for the search's database side: ChannelRepository2 itself (the
 * search view model's `dispatchers`, FastSearchCoroutine's repository), with the session, the
 * locks DAO, the sync repository, the clock and a scope (this file's aliases above).
 */
class DatabaseHolder(
    producer: ProducerHolder,
    sessions: ChannelCache,
    locks: ChannelApi,
    sync: SyncRepository,
    clock: ErrorLogKt,
    scope: CoroutineScope,
) : ChannelRepository2(producer, sessions, locks, sync, clock, scope)

/**
 * SearchResultsLoader.kt's index searches as the one function object R8 made of them: kind 0 live
 * channels, 1 movies, 2 programmes, 3 series, on the repository's database. A kids profile's
 * filter keeps its categories; otherwise no category filter applies.
 */
class SearchResultsLoader(
    private val cached: CachedItem,
    private val repository: ChannelRepository2,
    private val playlistId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Unit?,
    private val kind: Int,
) : suspend (String) -> List<ResultRecord> {
    /**
     * Builds the filter on every call: `unlocked` becomes 1 or 0, and the category list is empty
     * unless the profile is restricted. A new SearchRepository is created over the repository's
     * database each time.
     */
    override suspend fun invoke(query: String): List<ResultRecord> {
        val filter = SearchFilter(
            cached.profileId,
            if (cached.unlocked) 1 else 0,
            if (cached.restrictToCategories) cached.categoryIds else emptyList(),
        )
        val search = SearchRepository(SearchSource(repository.holder.source))
        // Any kind other than 0, 1 or 2 runs the series search.
        val run = when (kind) {
            0 -> searchLiveChannels(filter, search, playlistId)
            1 -> searchMovies(filter, search, playlistId)
            2 -> searchProgrammes(filter, search, playlistId)
            else -> searchSeries(filter, search, playlistId)
        }
        // Kind 0 yields live_channels rows, which the caller maps (PageMapper) without reading them as programmes.
        @Suppress("UNCHECKED_CAST")
        return run(query) as List<ResultRecord>
    }
}
