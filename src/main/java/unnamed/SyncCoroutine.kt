/*
 * Runs one sync pass for a request against a ClickHandler. It first takes the current page id and,
 * if the resolved series id differs from the request's, publishes a copy of the request with that
 * id to selectedFlow. Then it writes the sync result to readyFlow and the check result to
 * loadingFlow.
 */
package unnamed

private class SyncCoroutine(private val dataSource: ClickHandler, private val request: SyncRequest) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // With no current page the pass ends here, and none of the three flows is touched.
        val pageId = dataSource.currentPageId() ?: return
        val s = request
        val src = dataSource
        try {
            // Episodes take this id from the series repository, other kinds keep the request's own value
            val target = if (s.kind != ContentKind.EPISODE) s.seriesId
                else src.series.resolveEpisode(pageId, s.id)?.id
            val currentId = s.seriesId
            val id = s.id
            val kind = s.kind
            // Both sides may be null, so an episode that fails to resolve while the request has a
            // series id still republishes, with a null target.
            if (target != currentId) {
                val req = SyncRequest(kind, s.id, s.title, target, s.flag)
                src.selectedFlow.value = req
            }
            val readyFlow = src.readyFlow
            val rf = when (kind) {
                ContentKind.MOVIE -> src.vod.syncMovie(pageId, id)
                ContentKind.SERIES -> src.series.syncSeries(pageId, id)
                // Episodes are never synced, so readyFlow is set to false for them.
                ContentKind.EPISODE -> false
            }
            readyFlow.value = rf
            val loadingFlow = src.loadingFlow
            val loaded = when (s.kind) {
                ContentKind.MOVIE -> src.vod.checkMovie(pageId, s.id)
                ContentKind.SERIES -> src.series.checkSeries(pageId, s.id)
                ContentKind.EPISODE -> src.series.checkEpisode(pageId, s.id)
            }
            loadingFlow.value = loaded
        } catch (e: Throwable) {
            val logger = LogHolder.logger
            logger.fanOutPrimary(e.javaClass.simpleName)
        }
    }
}
