/*
 * Indexes a page of items first in a repository and then in the session store; variant 0 picks the
 * live indexers and any other value the movie ones.
 */
package unnamed

suspend fun fetchStep(variant: Byte, service: PortalSyncManager, pageId: Long, items: List<Item>, limit: Long) {
    when (variant.toInt()) {
        0 -> service.liveRepo.indexLiveBatches(pageId, items, limit)
        else -> service.vodRepo.indexMovieBatches(pageId, items, limit)
    }
    when (variant.toInt()) {
        0 -> service.sessionStore.indexLiveBatches(pageId, items)
        else -> service.sessionStore.indexMovieBatches(pageId, items)
    }
}
