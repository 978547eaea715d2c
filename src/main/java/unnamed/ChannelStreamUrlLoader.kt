package unnamed

/** Resolves the playable stream for a single channel. */
class ChannelStreamUrlLoader(
    val parent: ChannelResolver,
    val channelId: Long,
    val profileId: Long,
) {
    /** Loads the channel, checks its PIN lock and returns the stream if its URL is allowed. */
    suspend fun load(): StreamResult {
        val channel = parent.config.getStalkerEntry(channelId)
        // The first value from the reporter flow is the time used for the PIN-lock check.
        val now = (awaitFirst(parent.reporter.flow()) as Number).toLong()
        if (parent.resolver.isLocked(now, channelId, profileId)) {
            error("Channel is PIN-locked")
        }
        val cachedUrl = parent.cache.fetch(channelId, profileId)
        // A missing cache entry stops loading before the stream URL is resolved.
        require(cachedUrl != null) { "Channel $profileId not found" }
        val url = parent.lookupAndThen(channel, ResolveStreamUrlBlock(parent, channel, profileId, null, 0)) as String
        if (UrlPolicy.isAllowed(url)) {
            return StreamResult(
                url,
                channel.name,
                url.substringBefore('?').endsWith(".m3u8", ignoreCase = true),
                "ts",
                channel.headers(),
            )
        }
        // Reached only when the resolved URL fails the allow-list.
        error("Stream URL rejected by allow-list")
    }
}
