/*
 * Declares the sync-state lookups by playlist id and kind, plus save and upsert of a whole row,
 * and aliases the interface as SyncStatusTracker.
 */
package unnamed

/**
 * The syncers' view of the sync_state DAO (PageSource / SyncStateStore): the row of one playlist and
 * kind, and its upsert.
 */
interface EpgStatusTracker {
    suspend fun find(playlistId: Long, kind: String): SyncStateEntity?
    suspend fun get(playlistId: Long, kind: String): SyncStateEntity?
    suspend fun save(state: SyncStateEntity)
    suspend fun upsert(state: SyncStateEntity)
    /** The worker's name for find ("does a vod/series sync state exist"). */
    suspend fun updateThemeOffset(playlistId: Long, kind: String): SyncStateEntity?
}

typealias SyncStatusTracker = EpgStatusTracker
