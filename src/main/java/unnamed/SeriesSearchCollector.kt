/*
 * A flow collector that transforms each emitted list and forwards one result downstream, in one of
 * two modes set by the constructor used. Kind 0 resolves a list of id strings against the sync
 * repository's cache for the stored query. Kind 1 turns movie entries into summaries and syncs
 * them through the series repository's flow source on its dispatcher.
 */
package unnamed

import java.util.ArrayList
import kotlinx.coroutines.withContext

class SeriesSearchCollector : FlowCollector<Any?> {
    /**
     * Kind is 0 for the id lookup constructor and 1 for the movie entry one; it decides how source
     * and param are cast in emit.
     */
    val kind: Byte
    val next: FlowCollector<Any?>
    val timeout: Long
    val source: Any
    val param: Any?

    constructor(next: FlowCollector<Any?>, repository: SyncRepository, timeout: Long, query: String) {
        this.kind = 0
        this.next = next
        this.source = repository
        this.timeout = timeout
        this.param = query
    }

    constructor(next: FlowCollector<Any?>, repository: SeriesRepository, param: CachedItem, timeout: Long) {
        this.kind = 1
        this.next = next
        this.source = repository
        this.param = param
        this.timeout = timeout
    }

    override suspend fun emit(value: Any?) {
        if (kind.toInt() == 0) {
            val query = param as String
            val repository = source as SyncRepository
            val results = ArrayList<Product>()
            // Ids with no cached match are skipped and input order is kept. If none match, an
            // empty list is still emitted.
            for (id in value as List<String>) {
                val found = repository.cache.retryWithTimestamp(timeout, query, id)
                if (found != null) {
                    results.add(Product(null, query, id, found))
                }
            }
            next.emit(results)
        } else {
            val entries = value as List<MovieEntry>
            val syncRepo = (source as SeriesRepository).flowSource
            val item = param as CachedItem
            val id = item.id
            val enabled = item.enabled
            val items = item.items
            // Only entries with a positive position are synced.
            val filtered = entries.filter { it.position > 0 }
            val mapped = ArrayList<MovieSummary>(filtered.size)
            for (entry in filtered) {
                // Each summary keeps the entry's position, key and title, in the filtered order.
                mapped.add(MovieSummary(entry.position, entry.key, entry.title))
            }
            // syncSeries runs on the flow source's dispatcher. Its result is emitted after
            // withContext returns to the collector's own context.
            val result = withContext(syncRepo.dispatcher) {
                syncRepo.syncSeries(enabled, mapped, id, timeout, "series", items)
            }
            next.emit(result)
        }
    }
}
