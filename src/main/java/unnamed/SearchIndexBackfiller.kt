/*
 * Rebuilds each provider's search documents from its stored live, movie and series titles and its
 * programme titles, and keeps those documents current when items change later. backfillSearchIndex
 * goes through the providers and skips any whose "search_index" status already holds 2. For the
 * others it calls runTimedBackfill, which clears and reindexes each title kind page by page, adds
 * programme titles, and only then saves status 2. The Batches methods delete documents by id, and
 * the Items methods replace the documents of given entities. Every document comes from
 * buildSearchDocument, which drops titles that normalize to blank.
 */
package unnamed

import android.util.Log
import tv.bribevik.core.database.BribevikDatabase

/**
 * Timing in this class always reads System.currentTimeMillis; the clock accepted by the secondary
 * constructor is dropped.
 */
class SearchIndexBackfiller(
    val database: BribevikDatabase,
    val searchSource: SearchSource,
    val liveDispatcher: CacheRepository,
    val movieDispatcher: VodMovieDao,
    val seriesDispatcher: FlowQuery,
    val indexDispatcher: ServiceHub,
    val searchIndexDao: PageSource,
    val backfillDao: EpgSource,
) {
    /** ServiceFactory case 19's form: the clock it passes last is not read here. */
    constructor(
        database: BribevikDatabase, searchSource: SearchSource, liveDispatcher: CacheRepository, movieDispatcher: VodMovieDao,
        seriesDispatcher: FlowQuery, indexDispatcher: ServiceHub, searchIndexDao: PageSource, backfillDao: EpgSource,
        @Suppress("UNUSED_PARAMETER") clock: CoroutineErrors,
    ) : this(database, searchSource, liveDispatcher, movieDispatcher, seriesDispatcher, indexDispatcher, searchIndexDao, backfillDao)

    // --- backfillSearchIndex ---
    suspend fun backfillSearchIndex() {
        for (provider in backfillDao.loadProviders()) {
            val meta = searchIndexDao.get(provider.id, "search_index")
            // State 2 marks a provider whose backfill already completed.
            if (meta != null && meta.itemCount == 2) continue
            try {
                // previous is null for a provider with no stored status; otherwise it is whatever
                // non-2 state was saved.
                val previous = meta?.itemCount
                logPerf("search_backfill_start previous=$previous")
                // Status 2 is saved only at the end of runTimedBackfill, so a failure at any step
                // leaves the provider to be retried on the next call.
                runTimedBackfill(provider.id)
            } catch (exception: Exception) {
                // Only the exception's class name is logged; the loop then moves on to the next
                // provider, so one failure does not stop the rest.
                logPerf("search_backfill_failed " + exception.javaClass.simpleName)
                TaggedDispatcher.fanOutSecondary(provider.id)
            }
        }
    }

    // --- indexLiveTitles ---
    suspend fun indexLiveTitles(providerId: Long): Int {
        // All LIVE documents of the provider are removed first, so a rerun rebuilds them from
        // nothing rather than adding duplicates.
        searchSource.deleteByType(providerId, "LIVE")
        var offset = 0
        var count = 0
        var page = DbQueries.performSuspending(
            liveDispatcher.db, true, false, TitlePageQuery(providerId, offset, 0)
        ) as List<LiveTitleRow>
        // An empty page ends the loop, so a provider with no rows performs one query and returns
        // 0.
        while (page.isNotEmpty()) {
            val documents = page.mapNotNull { row ->
                buildSearchDocument(providerId, itemType = "LIVE", itemId = row.id.toString(), title = row.title)
            }
            // Each page is inserted in its own transaction, so a failure keeps the pages already
            // written.
            runTransaction(database) { searchSource.insertAll(documents) }
            // The offset advances by rows read, not by documents kept: a 3-row page with one blank
            // title moves the offset by 3 and the count by 2. Advancing by 2 would read a row
            // again.
            offset += page.size
            count += documents.size
            page = DbQueries.performSuspending(
                liveDispatcher.db, true, false, TitlePageQuery(providerId, offset, 0)
            ) as List<LiveTitleRow>
        }
        // The count covers only inserted documents; rows with blank titles are not included.
        return count
    }

    // --- indexMovieTitles ---
    suspend fun indexMovieTitles(providerId: Long): Int {
        // Same paging and counting as indexLiveTitles, applied to MOVIE documents.
        searchSource.deleteByType(providerId, "MOVIE")
        var offset = 0
        var count = 0
        var page = DbQueries.performSuspending(
            movieDispatcher.db, true, false, TitlePageQuery(providerId, offset, 2)
        ) as List<MovieTitleRow>
        while (page.isNotEmpty()) {
            val documents = page.mapNotNull { record ->
                buildSearchDocument(providerId, itemType = "MOVIE", itemId = record.itemId().toString(), title = record.title())
            }
            runTransaction(database) { searchSource.insertAll(documents) }
            offset += page.size
            count += documents.size
            page = DbQueries.performSuspending(
                movieDispatcher.db, true, false, TitlePageQuery(providerId, offset, 2)
            ) as List<MovieTitleRow>
        }
        return count
    }

    // --- indexSeriesTitles ---
    suspend fun indexSeriesTitles(providerId: Long): Int {
        // Same paging and counting as indexLiveTitles, applied to SERIES documents.
        searchSource.deleteByType(providerId, "SERIES")
        var offset = 0
        var count = 0
        var page = DbQueries.performSuspending(
            seriesDispatcher.db, true, false, TitlePageQuery(providerId, offset, 1)
        ) as List<SeriesTitleRow>
        while (page.isNotEmpty()) {
            val documents = page.mapNotNull { record ->
                buildSearchDocument(providerId, itemType = "SERIES", itemId = record.itemId().toString(), title = record.title())
            }
            runTransaction(database) { searchSource.insertAll(documents) }
            offset += page.size
            count += documents.size
            page = DbQueries.performSuspending(
                seriesDispatcher.db, true, false, TitlePageQuery(providerId, offset, 1)
            ) as List<SeriesTitleRow>
        }
        return count
    }

    // --- runTimedBackfill ---
    suspend fun runTimedBackfill(providerId: Long) {
        // The elapsed time spans all three title passes, the programme pass and the status save.
        val startedAt = System.currentTimeMillis()
        val liveCount = indexLiveTitles(providerId)
        val movieCount = indexMovieTitles(providerId)
        val seriesCount = indexSeriesTitles(providerId)
        rebuildSearchIndex(providerId)
        // This 2 in the last argument is the value backfillSearchIndex checks before it skips a
        // provider.
        searchIndexDao.save(SyncStatus(providerId, "search_index", System.currentTimeMillis(), null, 2))
        val elapsedMs = System.currentTimeMillis() - startedAt
        logPerf("search_backfill_ms=$elapsedMs live=$liveCount movies=$movieCount series=$seriesCount")
    }

    // --- rebuildSearchIndex ---
    suspend fun rebuildSearchIndex(providerId: Long) {
        // The time is passed in whole seconds, so 5,999 ms becomes 5.
        val now = System.currentTimeMillis() / 1000L
        val rows = DbQueries.performSuspending(
            indexDispatcher.db, true, false, ProgrammeTitleQuery(0, providerId, now)
        ) as List<*>
        runTransaction(database) {
            // The rows are handed over unchanged and untyped; only indexProgramTitles reads their
            // shape.
            searchSource.indexProgramTitles(providerId, rows)
        }
    }

    // --- indexLiveBatches ---
    suspend fun indexLiveBatches(providerId: Long, itemIds: List<Long>) {
        // The deletions go in groups of at most 500 ids, so 1,201 ids make calls of 500, 500 and
        // 201. An empty list makes no call. Nothing is inserted here.
        itemIds.chunked(500).forEach { chunk ->
            searchSource.deleteItems(providerId, "LIVE", chunk.map { it.toString() })
        }
    }

    // --- indexMovieBatches ---
    suspend fun indexMovieBatches(providerId: Long, itemIds: List<Long>) {
        itemIds.chunked(500).forEach { chunk ->
            searchSource.deleteItems(providerId, "MOVIE", chunk.map { it.toString() })
        }
    }

    // --- indexSeriesBatches ---
    suspend fun indexSeriesBatches(providerId: Long, itemIds: List<Long>) {
        itemIds.chunked(500).forEach { chunk ->
            searchSource.deleteItems(providerId, "SERIES", chunk.map { it.toString() })
        }
    }

    // --- indexLiveItems ---
    suspend fun indexLiveItems(providerId: Long, streams: ArrayList<ChannelEntity>) {
        // An empty list returns before any delete or insert.
        if (streams.isEmpty()) return
        // The old documents for these ids are deleted before the new ones are inserted, so each
        // item ends with at most its freshly built document.
        streams.map { it.streamId().toString() }.chunked(500).forEach { chunk ->
            searchSource.deleteItems(providerId, "LIVE", chunk)
        }
        val documents = streams.mapNotNull { stream ->
            buildSearchDocument(providerId, itemType = "LIVE", itemId = stream.streamId().toString(), title = stream.name())
        }
        // Unlike the paged passes, this insert is not wrapped in runTransaction.
        searchSource.insertAll(documents)
    }

    // --- indexMovieItems ---
    suspend fun indexMovieItems(providerId: Long, movies: ArrayList<VodMovieEntity>) {
        if (movies.isEmpty()) return
        movies.map { it.streamId.toString() }.chunked(500).forEach { chunk ->
            searchSource.deleteItems(providerId, "MOVIE", chunk)
        }
        val documents = movies.mapNotNull { movie ->
            buildSearchDocument(providerId, itemType = "MOVIE", itemId = movie.streamId.toString(), title = movie.title)
        }
        searchSource.insertAll(documents)
    }

    // --- indexSeriesItems ---
    suspend fun indexSeriesItems(providerId: Long, series: ArrayList<SeriesEntity>) {
        if (series.isEmpty()) return
        series.map { it.seriesId().toString() }.chunked(500).forEach { chunk ->
            searchSource.deleteItems(providerId, "SERIES", chunk)
        }
        val documents = series.mapNotNull { seriesEntity ->
            buildSearchDocument(providerId, itemType = "SERIES", itemId = seriesEntity.seriesId().toString(), title = seriesEntity.name())
        }
        searchSource.insertAll(documents)
    }

    private fun logPerf(message: String) {
        // Nothing is built or written unless the BribevikPerf tag is loggable at INFO.
        if (Log.isLoggable("BribevikPerf", Log.INFO)) {
            Log.println(Log.INFO, "BribevikPerf", message)
        }
    }

    companion object {

        /**
         * Returns null when the normalized title is blank; callers use mapNotNull, so such items
         * get no document. Arguments reach SearchDocument in the order provider, normalized title,
         * type, id.
         */
        fun buildSearchDocument(
            providerId: Long,
            itemType: String,
            itemId: String,
            title: String,
        ): SearchDocument? {
            val normalized = TitleParser.normalizeTitle(title)
            if (normalized.isBlank()) return null
            return SearchDocument(providerId, normalized, itemType, itemId)
        }
    }
}

/** The syncers' name for this class (ServiceFactory passes it where they take a RetentionPolicy). */
typealias RetentionPolicy = SearchIndexBackfiller
