package unnamed.syncstate

import unnamed.SyncStateEntity as Row

/**
 * A sync_state row under PortalSyncManager's argument names (it builds the Java row with named
 * arguments): phase = kind, lastSyncEpochMs = lastSuccessAt, pendingOrphansCount/orphansTotal =
 * the pending-removal figures.
 */
fun SyncStateEntity(
    playlistId: Long,
    phase: String,
    lastSyncEpochMs: Long?,
    lastError: String?,
    itemCount: Int,
    pendingOrphansCount: Int,
    orphansTotal: Int,
    pendingRematchMatched: Int = 0,
    pendingRematchTotal: Int = 0,
    rematchedCount: Int = 0,
    purgedUserDataCount: Int = 0,
): Row = Row(
    playlistId, phase, lastSyncEpochMs, lastError, itemCount, pendingOrphansCount, orphansTotal,
    pendingRematchMatched, pendingRematchTotal, rematchedCount, purgedUserDataCount,
)
