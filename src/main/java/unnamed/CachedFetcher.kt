/*
 * Loads pages from the store's query. The first load runs on the database's coroutine scope, and
 * later loads go through loadPage with the stored attempt index. An observer step is launched at
 * construction and runs again after each later load. A store marked invalid replaces a loaded page
 * with the shared invalid result.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CachedFetcher(
    val keys: Array<String>,
    val store: PagingStateHolder,
    val source: ChannelSource
) {
    val db = store.database
    val dao = store.query
    /**
     * The value -1 means that no load has run yet, and await checks for it to choose the initial
     * load.
     */
    val attempts = AtomicInteger(-1)
    val done = AtomicBoolean(false)
    val job = db.coroutineScope().launch { ObserverStep(this@CachedFetcher, 0).invoke(this) }

    init {
        store.registerInvalidatedCallback(OnInvalidated(this))
    }

    suspend fun await(md: PageRequest): Any {
        try {
            val attempt = attempts.get()
            if (attempt == -1) {
                // nothing loaded yet
                val result = withContext(db.coroutineScope().coroutineContext) {
                    InitialLoadStep(this@CachedFetcher, md).invoke(this)
                } as PageResult
                done.compareAndSet(false, true)
                return result
            }
            return fetchPage(md, attempt)
        } catch (e: Exception) {
            return PageError(e)
        }
    }

    suspend fun fetchPage(md: PageRequest, i: Int): Any {
        val resp = loadPage(md, dao, i, source) as PageResult
        withContext(db.coroutineScope().coroutineContext) { ObserverStep(this@CachedFetcher, 1).invoke(this) }
        // The status is checked only after the observer step has finished, so an invalidation seen
        // at that point discards the page that was just loaded.
        return if (store.status.invalid) {
            FALLBACK_RESULT
        } else resp
    }

    companion object {
        val FALLBACK_RESULT: InvalidResult = InvalidResult()
    }
}
