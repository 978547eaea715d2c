package tv.bribevik.core.data.sync

/** The input keys of PlaylistSyncWorker's work requests (PlaylistSyncScheduler writes them). */
object PlaylistSyncWorkRunner {
    /** A forced sync applies a held pending removal (the scheduler's allowLargeRemoval). */
    const val INPUT_FORCE = "allow_large_removal"
}
