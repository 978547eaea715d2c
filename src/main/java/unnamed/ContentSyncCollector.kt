/*
 * Picks one data stream by kind and forwards its values into the given collector scope, after
 * turning vodService into a Long vod id. Kind 0 watches a favorites query on vod_favorites. Kind 1
 * combines a movie query on vod_movies with the refresh observer. Kind 2 watches playback_progress
 * through an extra operator. Any other kind, negatives included, uses the refresh observer alone.
 */
package unnamed

class ContentSyncCollector(
    val store: VodRepository,
    val profileId: Long,
    val contentId: Long,
    val kind: Byte,
) {
    // Emits the flow selected by kind for the given vod id.
    suspend fun collect(scope: o92<Any?>, vodService: Any?) {
        when (kind.toInt()) {
            0 -> {
                // vodService must be a Number; null or any other type throws before a flow is
                // built.
                val vodId = (vodService as Number).toLong()
                val flow  = RoomFlows.observeQuery(
                    store.downloadStore.database, false, arrayOf("vod_favorites"),
                    FavoriteQuery(profileId, vodId, "movie", contentId, 2),
                )
                ObfuscatedStateHelpers.emitAll(scope, flow)
            }
            1 -> {
                val vodId   = (vodService as Number).toLong()
                val movieFlow  = RoomFlows.observeQuery(
                    store.movieRemoteSource.database, false, arrayOf("vod_movies"),
                    MovieQuery(14, profileId, contentId),
                )
                val trailerFlow = store.requestVodRefresh.observe(profileId, vodId, contentId, "movie")
                val transform = CombineTransform(3, null, 2)
                CancellationCheck.check(scope)
                // Both flows go to combineInto together with the transform built above.
                CoroutineScopes.combineInto(
                    scope, CombineDefaults.arrayFactory, CombineStep(3, null, transform),
                    arrayOf(movieFlow, trailerFlow),
                )
            }
            2 -> {
                val vodId = (vodService as Number).toLong()
                val flow  = RoomFlows.observeQuery(
                    store.progressSource.database, false, arrayOf("playback_progress"),
                    ProgressQuery(profileId, vodId, contentId, 12),
                )
                // Only this branch wraps its flow in FlowOperator before emitting; the other
                // branches emit their flow unchanged.
                ObfuscatedStateHelpers.emitAll(scope, FlowOperator(flow, 6))
            }
            else -> {
                val vodId = (vodService as Number).toLong()
                val flow  = store.requestVodRefresh.observe(profileId, vodId, contentId, "movie")
                ObfuscatedStateHelpers.emitAll(scope, flow)
            }
        }
    }
}
