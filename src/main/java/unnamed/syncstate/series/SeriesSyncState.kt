package unnamed.syncstate.series

import unnamed.SyncStateEntity as Row

/** A sync_state row under SeriesSyncer's and StreamHealthChecker's argument names (the Java row's own parameter names). */
fun SyncStateEntity(
    playlistId: Long,
    kind: String,
    lastSuccessAt: Long?,
    lastError: String?,
    itemCount: Int,
    pendingRemovalCount: Int,
    pendingRemovalOf: Int = 0,
): Row = Row(playlistId, kind, lastSuccessAt, lastError, itemCount, pendingRemovalCount, pendingRemovalOf)
