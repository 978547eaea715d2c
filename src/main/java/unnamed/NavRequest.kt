package unnamed

import kotlinx.serialization.Serializable

/**
 * The player's route as the nav host's play callbacks build it (AppNavHostContent kinds 1-9:
 * `(streamId, playlistId) -> navigate(NavRequest(streamId, null, playlistId, vod = true))`; the
 * live screen's kind 5 leaves [vod] at its default). [title] and [startAt] (a catch-up start,
 * epoch ms) stay null from those callbacks. [resume]: a title's saved position, null asks (the
 * player's resume prompt), true resumes there, false plays from the start.
 */
@Serializable
data class NavRequest(
    @JvmField val streamId: Long,
    @JvmField val title: String? = null,
    @JvmField val playlistId: Long,
    @JvmField val vod: Boolean = false,
    @JvmField val startAt: Long? = null,
    @JvmField val resume: Boolean? = null,
) {
    /** The Java call (ValueLambda's channels and catch-up) without [resume]. */
    constructor(streamId: Long, title: String?, playlistId: Long, vod: Boolean, startAt: Long?) : this(streamId, title, playlistId, vod, startAt, null as Boolean?)

    /**
     * The Java call with Kotlin's default mask: bit 3 defaults [vod], bit 4 [startAt], bit 5 the
     * sixth value, which the details' play (kinds 2 and 6: from the start) leave at its default and
     * their resume (kinds 3 and 7) and the grids' play (1, 4) set: [resume] false or true.
     */
    constructor(streamId: Long, title: String?, playlistId: Long, vod: Boolean, startAt: Long?, defaults: Int) :
        this(streamId, title, playlistId, if (defaults and 8 != 0) false else vod, if (defaults and 16 != 0) null else startAt, defaults and 32 == 0)
}
