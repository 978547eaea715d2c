package unnamed

import java.util.concurrent.CancellationException

/**
 * Resolves [bound] into the owner's current run, publishes the initial value of [search],
 * runs it from a copy of the current run and reports whether it stopped at its bound.
 * The owner is finished on every exit, cancellation included.
 */
internal suspend fun boundedSearchRun(
    searchOwner: SearchOwner,
    bound: Any?,
    search: SearchSpec,
    timeoutMs: Long,
): SearchResult {
    val searchRun2: SearchRun
    val booleanRef: BooleanRef
    // If setup or the run fails or is cancelled, the owner is finished here before the exception
    // is rethrown.
    try {
        searchOwner.current.bound = searchOwner.source.inner.resolve(bound) as BoundValue
        searchOwner.lastValue.value = search.initial
        searchOwner.running.value = true
        val search2 = searchOwner.current
        val ctxValueValue = search2.stateFlow.value
        // The run works on a copy, so later changes to the owner's bound do not reach this run.
        val boundCopy = Preconditions.copy(search2.bound)
        val currentId = search2.startedAt
        val savedFamily = search2.isLive
        // The run is built from a snapshot of the current search taken here.
        searchRun2 = SearchRun(search2.id, ctxValueValue, boundCopy, currentId, Long.MIN_VALUE, savedFamily)
        booleanRef = BooleanRef()
        SearchRunner.run(searchRun2, search, timeoutMs, SearchCallback(searchOwner, searchRun2, booleanRef, 0))
    } catch (err2: Throwable) {
        searchOwner.finish()
        throw err2
    }
    try {
        // The callback sets booleanRef only when the search stopped at its bound. Otherwise the
        // run counts as finished.
        val reason = if (booleanRef.value) SearchEndReason.BoundReached else SearchEndReason.Finished
        searchOwner.finish()
        return SearchResult(searchRun2, reason)
    } catch (err: CancellationException) {
        searchOwner.finish()
        throw err
    }
}
