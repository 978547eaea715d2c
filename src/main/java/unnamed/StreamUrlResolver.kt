package unnamed

import kotlinx.coroutines.flow.first

class StreamUrlResolver(
    private val streamService: ChannelResolver,
    private val contentId: Long,
    private val vodId: Long
) {
    suspend fun resolve(): StreamResult? {
        // 1. Load the entry
        val entry = streamService.config.getStalkerEntry(contentId)
        val pinCode = streamService.reporter.valueFlow()
        val now = pinCode.first()

        // 2. Check PIN lock
        if (streamService.resolver.isLocked(now, contentId, vodId)) {
            error("Title is PIN-locked")
        }

        // 3. Get movie details, falling back to the VOD store
        val movie = streamService.movies.find(contentId, vodId)
            ?: streamService.vodItems.find(contentId, vodId)

        // A missing title returns null, unlike lock and allow-list failures, which throw.
        if (movie == null) {
            Assertions.report("VOD $vodId not found")
            return null
        }

        // 4. Get stream URL
        val playInfo = UrlRequest(streamService, entry, vodId, null, 1)

        val streamUrl = streamService.resolveStreamUrl(entry, playInfo)

        // 5. Check against the allow-list
        if (!AllowListKt.isAllowed(streamUrl)) {
            error("Stream URL rejected by allow-list")
        }

        // 6. Detect HLS
        val isHls = streamUrl.substringBefore('?').endsWith(".m3u8", ignoreCase = true)
        // A last path segment with no dot falls back to "mp4"; "a/b.ts?t=1" yields "ts".
        val extension = streamUrl.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "mp4")

        return StreamResult(streamUrl, entry.userAgent, isHls, extension, entry.headers())
    }
}
