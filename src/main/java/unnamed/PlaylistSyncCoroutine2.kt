package unnamed

/**
 * Stores the given ids and then updates the session store for the playlist.
 * Variant 0 works on the channel repository, any other variant on the VOD repository.
 */
class PlaylistSyncCoroutine2(
    @JvmField val source: PortalSyncManager,
    @JvmField val playlistIds: ArrayList<Long>,
    @JvmField val playlistId: Long,
    @JvmField val variant: Byte,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (variant) {
            0.toByte() -> {
                // The ids are stored in the repository before the session store is updated, so the
                // session store is only updated after storeAll returns.
                source.channelRepo.storeAll(playlistIds)
                source.sessionStore.updateChannels(playlistId, playlistIds)
            }
            else -> {
                source.vodRepo.storeAll(playlistIds)
                source.sessionStore.updateVod(playlistId, playlistIds)
            }
        }
    }
}
