/*
 * Runs one maintenance pass inside a single runCatching, so any failure ends the pass and is only
 * logged. It prepares the store, purges it, runs a media cache task, applies the current limit to
 * every playlist, schedules a sync for the active playlist when it is expired, and then refreshes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class CacheCleanupCoroutine(private val owner: PlaylistCacheManager) {
    suspend fun CoroutineScope.invoke() {
        runCatching {
            owner.store.prepare()
            // The purge has its own runCatching, so a failed purge is ignored and the pass
            // continues.
            runCatching { withContext(owner.store.dispatcher, PurgeTask(owner.store, null)) }
                .onSuccess { removed: Int ->
                    if (removed > 0) {
                        TypeConstants.logger.debug(removed)
                    }
                }
            withContext(owner.mediaCache.dispatcher, StoreTask(2, null, owner.mediaCache))
            val activeId: Long? = owner.store.activePlaylistId()
            val now = System.currentTimeMillis()
            val limit: Long = CoroutineScopes.firstValue(owner.settings.limitFlow)
            val activePlaylists: List<Playlist> = owner.playlistDao.getAll()
            activePlaylists.forEach { playlist: Playlist ->
                owner.syncScheduler.applyLimit(playlist.id, limit)
                // 21600000 ms = 6 hours; a playlist never synced counts as expired
                val isExpired: Boolean = playlist.lastSyncedAt?.let { now - it > 21600000L } ?: true
                // Only the active playlist can be stale: active id 5 with its last sync 7 hours
                // ago gives true, and other playlists are not scheduled here.
                val isStale: Boolean = activeId != null && playlist.id == activeId && isExpired
                if (isStale) {
                    PlaylistSyncScheduler.scheduleSync(owner.syncScheduler, playlist.id)
                }
            }
            owner.refresher.refresh()
        }.onFailure {
            TypeConstants.logger.error()
        }
    }
}
