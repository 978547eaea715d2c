package unnamed

import kotlinx.serialization.Serializable

/**
 * The player's route as the nav host's play callbacks build it (AppNavHostContent kinds 1-9:
 * `(streamId, playlistId) -> navigate(NavRequest(streamId, null, playlistId, vod = true))`; the
 * live screen's kind 5 leaves [vod] at its default). [title] and [startAt] (a catch-up start,
 * epoch ms) stay null from those callbacks.
 */
@Serializable
data class NavRequest(
    @JvmField val streamId: Long,
    @JvmField val title: String? = null,
    @JvmField val playlistId: Long,
    @JvmField val vod: Boolean = false,
    @JvmField val startAt: Long? = null,
) {
    /** The Java call with Kotlin's default mask: bit 3 defaults [vod], bit 4 [startAt]. */
    constructor(streamId: Long, title: String?, playlistId: Long, vod: Boolean, startAt: Long?, defaults: Int) :
        this(streamId, title, playlistId, if (defaults and 8 != 0) false else vod, if (defaults and 16 != 0) null else startAt)
}
