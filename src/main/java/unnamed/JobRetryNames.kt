package unnamed

/**
 * The immediate sync's name for a sync that ended in the database layer (a cancellation while the
 * caller is still active, recorded as "sync_db_failed"): final, not requeued.
 */
typealias InternalCancelException = SyncFailedException
