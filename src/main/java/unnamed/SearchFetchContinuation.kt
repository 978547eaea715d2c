/*
 * Searches for the query text. It builds a starred form of the query's words and starts three
 * episode lookups with async. It then starts four result queries, handing each one a lookup's
 * Deferred instead of its value, and packs their results into one SearchResult. All seven tasks
 * run in the given scope, so the lookups and the queries overlap.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SearchFetchContinuation(
    private val acquire: String,
    private val ensure: SearchDataSource,
    private val timeoutMillis: Long,
    private val forceRefresh: Boolean,
) {
    /** The frame's constructor (SearchCoroutine's SearchTask, FastSearchCoroutine): the completion is unused. */
    constructor(acquire: String, ensure: SearchDataSource, timeoutMillis: Long, forceRefresh: Boolean, @Suppress("UNUSED_PARAMETER") completion: Any?) :
        this(acquire, ensure, timeoutMillis, forceRefresh)

    suspend operator fun invoke(scope: CoroutineScope): SearchResult {
        // Each word gets a trailing star, so the words news and sport give "news* sport*". When
        // queryWords yields null, nothing is fetched and an empty SearchResult is returned.
        val split = QueryUtils.queryWords(acquire)?.joinToString(" ") { "$it*" } ?: return SearchResult()
        val picker = TitleParser.parseTitle(acquire).base
        val alloc = StringSplitter.split(split, ' ')
        val result = ArrayList<String>()
        for (item in alloc) {
            result.add(StringSplitter.wildcard(item, "*"))
        }
        val run = QueryUtils.rawQuery(acquire)

        val primary = scope.async {
            ensure.fetchEpisodes(timeoutMillis, SEARCH_ALIAS_PACKAGE)
        }
        val suggestions = scope.async {
            ensure.fetchEpisodes(timeoutMillis, SEARCH_FILTER_UTIL)
        }
        val tertiary = scope.async {
            ensure.fetchEpisodes(timeoutMillis, SEARCH_PARAM_HELPER)
        }

        // The last argument selects which result query runs against the given episode lookup.
        val primaryResults = scope.async {
            ensure.fetchResults(timeoutMillis, primary, picker, result, run, split, forceRefresh, 0)
        }
        val historyResults = scope.async {
            ensure.fetchResults(timeoutMillis, suggestions, picker, result, run, split, forceRefresh, 1)
        }
        val tertiaryResults = scope.async {
            ensure.fetchResults(timeoutMillis, tertiary, picker, result, run, split, forceRefresh, 3)
        }
        // Reuses the primary lookup, so queries 0 and 2 share one episode fetch.
        val secondaryResults = scope.async {
            ensure.fetchResults(timeoutMillis, primary, picker, result, run, split, forceRefresh, 2)
        }

        // Awaiting in this order only sets the order of waiting, since all four queries are
        // already running.
        val first = primaryResults.await()
        val second = historyResults.await()
        val third = tertiaryResults.await()
        return SearchResult(
            first, second, third, secondaryResults.await(),
        )
    }

    companion object {
        /**
         * Lookup selectors: the suggestions lookup passes 2 and the tertiary lookup passes 1.
         */
        private const val SEARCH_ALIAS_PACKAGE = 0
        private const val SEARCH_FILTER_UTIL = 2
        private const val SEARCH_PARAM_HELPER = 1
    }
}
