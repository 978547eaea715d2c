package unnamed.syncstate.health

import unnamed.SyncStateEntity as Row

/** A sync_state row under StreamHealthChecker's argument names (no pending-removal total). */
fun SyncStateEntity(
    playlistId: Long,
    kind: String,
    lastSuccessAt: Long?,
    lastError: String?,
    itemCount: Int,
    pendingRemovalCount: Int,
): Row = Row(playlistId, kind, lastSuccessAt, lastError, itemCount, pendingRemovalCount, 0)
