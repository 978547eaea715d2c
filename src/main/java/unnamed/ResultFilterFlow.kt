/*
 * Wraps a downstream collector and reshapes each emitted list before forwarding it, with
 * stateLabel fixed at construction choosing one of three branches. Each branch casts the value to
 * the list type it expects, so a list of another element type fails with a ClassCastException.
 * Branch 0 runs MovieRequest under the context from loadPlaybackInfo.scope and forwards its
 * result, while the others flag wrappers by the ids that movieRemoteSource.fetch returns.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Filters the incoming list and emits the result to [collector].
 * The mode picks the list type: 0 builds summaries and runs [MovieRequest],
 * 1 and 2 mark favorite ids and cap the list at 100 and 50 entries.
 */
class ResultFilterFlow(
    private val collector: FlowCollector<Any?>,
    private val services: VodRepository,
    private val deadline: Long,
    private val options: CachedItem,
    private val stateLabel: Byte
) : FlowCollector<Any?> {

    /**
     * Takes deadline after options and always sets stateLabel to 0, so it selects the summary
     * branch.
     */
    constructor(
        collector: FlowCollector<Any?>,
        services: VodRepository,
        options: CachedItem,
        deadline: Long
    ) : this(collector, services, deadline, options, 0)

    override suspend fun emit(value: Any?) {
        // Any label other than 0 or 1 goes to the else branch, not only 2.
        when (stateLabel) {
            0.toByte() -> {
                // Entries with a count of zero or below are dropped, so MovieRequest may receive
                // an empty list.
                val movies = (value as List<MovieEntry>)
                    .filter { it.count > 0 }
                    .map { MovieSummary(it.count, it.key, it.label) }
                val collectRequest = MovieRequest(
                    options.filterByCategory,
                    movies,
                    services.loadPlaybackInfo,
                    options.sourceId,
                    deadline,
                    "vod",
                    options.categoryIds,
                    null
                )
                collector.emit(
                    withContext(
                        services.loadPlaybackInfo.scope,
                        collectRequest
                    )
                )
            }
            1.toByte() -> {
                val favorites = (value as List<FavoriteMovie>)
                val movieRemoteSource = services.movieRemoteSource
                val ids = favorites.map { it.movie.streamId }
                // All ids are fetched before the category filter and cap, and toSet drops
                // duplicates.
                val favsIds = movieRemoteSource.fetch(deadline, options.sourceId, "movie", ids).toSet()
                // With filterByCategory false every entry passes, so 130 entries yield the first
                // 100 in their original order.
                val wrapped = favorites
                    .filter { !options.filterByCategory || options.categoryIds.contains(it.movie.categoryId) }
                    .take(100)
                    .map { MovieWrapper.create(it.movie, it.movie.streamId in favsIds) }
                collector.emit(wrapped)
            }
            else -> {
                val wrappers = (value as List<SeriesWrapper>)
                val movieRemoteSource = services.movieRemoteSource
                val ids = wrappers.map { it.movie.streamId }
                val favsIds = movieRemoteSource.fetch(deadline, options.sourceId, "movie", ids).toSet()
                // Applies the same category filter but caps the list at 50.
                val wrapped = wrappers
                    .filter { !options.filterByCategory || options.categoryIds.contains(it.movie.categoryId) }
                    .take(50)
                    .map { MovieWrapper.create(it.movie, it.movie.streamId in favsIds) }
                collector.emit(wrapped)
            }
        }
    }
}
