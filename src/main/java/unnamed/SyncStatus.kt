/*
 * Maps the many names that syncers use for sync_state counts onto SyncStateEntity's columns
 * through read-only extension properties, so several names read the same column; for example,
 * skipped, heldExistingCount, heldRemoved, skippedCount and network all return
 * pendingRemovalCount. fetchPages is a lookup by playlist and kind on the tracker.
 */
package unnamed

/**
 * A sync_state row (one per playlist and kind: "live", "vod", "series", "epg"). The syncers read its
 * counts under their own names; these are those names, field by field.
 */
typealias SyncStatus = SyncStateEntity

val SyncStateEntity.syncedAt: Long? get() = lastSuccessAt
val SyncStateEntity.count: Int get() = itemCount
val SyncStateEntity.channelCount: Int get() = itemCount
val SyncStateEntity.skipped: Int get() = pendingRemovalCount
val SyncStateEntity.heldExistingCount: Int get() = pendingRemovalCount
val SyncStateEntity.heldRemoved: Int get() = pendingRemovalCount
val SyncStateEntity.skippedCount: Int get() = pendingRemovalCount
val SyncStateEntity.total: Int get() = pendingRemovalOf
val SyncStateEntity.heldStaleCount: Int get() = pendingRemovalOf
val SyncStateEntity.heldTotal: Int get() = pendingRemovalOf
val SyncStateEntity.storedCount: Int get() = pendingRemovalOf
val SyncStateEntity.added: Int get() = pendingRematchMatched
val SyncStateEntity.movedCount: Int get() = pendingRematchMatched
val SyncStateEntity.changed: Int get() = pendingRematchTotal
val SyncStateEntity.referencedCount: Int get() = pendingRematchTotal
val SyncStateEntity.applied: Int get() = rematchedCount
val SyncStateEntity.removed: Int get() = purgedUserDataCount
val SyncStateEntity.purgedCount: Int get() = purgedUserDataCount

/**
 * MiscHelpers.recordSyncFailure's names: the store is the sync_state DAO, the record its row, and
 * the failure it throws after saving ("sync_db_failed") is final for the worker (shouldRetry).
 */
typealias SyncStore = EpgStatusTracker
typealias SyncRecord = SyncStateEntity

/**
 * Delegates to find with the same playlist id and kind; a missing row comes back as null.
 */
suspend fun EpgStatusTracker.fetchPages(playlistId: Long, kind: String): SyncStateEntity? = find(playlistId, kind)

/**
 * A second set of aliases over the same eight columns, in column order: details through events
 * each read exactly one field, unchanged.
 */
val SyncStateEntity.details: Long? get() = lastSuccessAt
val SyncStateEntity.category: Int get() = itemCount
val SyncStateEntity.network: Int get() = pendingRemovalCount
val SyncStateEntity.system: Int get() = pendingRemovalOf
val SyncStateEntity.alignment: Int get() = pendingRematchMatched
val SyncStateEntity.scanner: Int get() = pendingRematchTotal
val SyncStateEntity.cache: Int get() = rematchedCount
val SyncStateEntity.events: Int get() = purgedUserDataCount

/** A sync that failed in the database layer; recorded as "sync_db_failed" and not retried. */
class SyncFailedException(message: String) : IllegalStateException(message)
