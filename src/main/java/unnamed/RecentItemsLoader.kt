/*
 * Turns each value it receives into a flow and passes it to StreamOps.emitAll on the given
 * collector. The phase picks which query is built on the outer HomeViewModel's repository. Most
 * phases map a null value to a fixed single-value flow through SuspendWrapper. The last branch
 * combines several flows and reuses phase 0 for one of them.
 */
package unnamed

// Switches each emitted key to the matching repository flow; the variant is chosen by phase.
class RecentItemsLoader(
    val outer: HomeViewModel,
    val phase: Byte
) : suspend (ValueCollector, Any?) -> Unit {

    override suspend fun invoke(p1: ValueCollector, params: Any?) {
        val it = outer
        when (phase) {
            // The value is used as a Long key, and null yields the fixed ListState.ADDED value.
            0.toByte() -> StreamOps.emitAll(p1,
                params?.let { a ->
                    val repo = it.repository
                    RepositoryFlow(PlaybackSessionCoordinator(
                        (repo.database.queries.handle as ObservableQuery).observe(), a as Long, 7), repo, 8)
                } ?: SuspendWrapper(ListState.ADDED, 5))
            1.toByte() -> StreamOps.emitAll(p1,
                run {
                    // Expects a triple holding the category id, the content string and the list
                    // state.
                    val t = params as TripleHolder
                    val catId = t.first as Long?
                    val content = t.second as String?
                    val favorites = t.third as ListState?
                    if (catId == null || content == "__favorites__" || content == "__recent__") {
                        SuspendWrapper(PagedData(SuspendWrapper(ReadResult(EmptyItems.instance), 5),
                            PagedData.idleUi, PagedData.idleHints, ProviderTask(20)), 5)
                    } else {
                        val repo = it.repository
                        Flow3.transform(repo.itemsFor(catId),
                            PlaylistContentCheck(null, favorites!!, content, repo, catId, 1))
                    }
                })
            2.toByte() -> StreamOps.emitAll(p1,
                params?.let { a ->
                    val repo = it.repository
                    Flow3.transform(repo.itemsFor(a as Long), VodQueryCoroutine(null, repo, a, 1))
                } ?: SuspendWrapper(EmptyItems.instance, 5))
            3.toByte() -> StreamOps.emitAll(p1,
                params?.let { param ->
                    val repo = it.repository
                    Flow3.transform(repo.itemsFor(param as Long), VodQueryCoroutine(null, repo, param, 4))
                } ?: SuspendWrapper(EmptyItems.instance, 5))
            4.toByte() -> StreamOps.emitAll(p1,
                params?.let { param ->
                    val repo = it.repository
                    // Watches the repository's count changes rather than its items, and null gives
                    // 0.
                    Flow3.transform(repo.counts.changes(), VodQueryCoroutine(null, repo, param as Long, 3))
                } ?: SuspendWrapper(0, 5))
            else -> StreamOps.emitAll(p1,
                params?.let { profileId ->
                    val repo = it.repository
                    val recentFlow = Flow3.transform(repo.itemsFor(profileId as Long),
                        VodQueryCoroutine(null, repo, profileId, 0))
                    // Recent items are combined with the profile's status and the current
                    // selection before the final four-way combine.
                    val combinedRecent = DeviceCapabilities.combineThree(recentFlow, repo.statusFor(profileId),
                        it.selectionFlow, MergeStep(4, null, 0))
                    // A phase 0 loader over dataFlow supplies the second input.
                    val userCatsFlow = Flow3.transform(it.dataFlow, RecentItemsLoader(it, 0))
                    val sharedFlow = it.sharedState
                    val filtersFlow = it.filterState
                    DeviceCapabilities.combineFour(combinedRecent, userCatsFlow, sharedFlow, filtersFlow,
                        SuspendBlock(profileId, null, 0))
                } ?: SuspendWrapper(MoviesUiState(383), 5))
        }
    }
}
