/*
 * Runs a search as two emissions to the same collector. A quick pass comes first, but only when
 * QueryUtils.parse accepts the query, and it is timed. The full SearchCoroutine result always
 * follows on the repository's search context.
 */
package unnamed

import android.util.Log
import unnamed.ScopeRunner as CoroutineScopes

class FastSearchCoroutine(
    val repository: DatabaseHolder,
    val timeout: Long,
) {
    suspend fun search(parentScope: ValueCollector, query: String) {
        val parsed = QueryUtils.parse(query)

        if (parsed != null) {
            val perfLog = repository.perfLogger
            val startTime = System.currentTimeMillis()
            val fastResult = CoroutineScopes.runScoped(SearchFetchContinuation(query, repository, timeout, false, null))
            parentScope.emit(fastResult)
            // The elapsed time covers the quick fetch and its emit, and is written to the log only
            // when INFO level (4) is enabled for the tag.
            val message = "search_fast_ms=" + (System.currentTimeMillis() - startTime) + " qlen=" + query.length
            if (Log.isLoggable("BribevikPerf", 4)) {
                Log.println(4, "BribevikPerf", message)
            }
        }

        val fullResult = CancellationCheck.runOn(repository.searchContext, SearchCoroutine(repository, query, timeout, null))
        parentScope.emit(fullResult)
    }
}
