/*
 * Holds everything needed to open one stream as immutable Java fields. The name defaults to an
 * empty string and the tracks to an empty list. @JvmOverloads gives Java callers the shorter
 * constructors.
 */
package unnamed

/**
 * A resolved playable stream, what the repositories hand PlaybackController.load: the URL, the
 * HTTP user agent and headers to open it with, whether it is HLS, its container format ("ts",
 * "m3u8", a VOD file's extension), the name the zap history records and external subtitle tracks.
 * The VOD and M3U resolvers pass (url, userAgent, isHls, format, headers); the live channel
 * resolver passes the headers second and the user agent last (the second constructor).
 */
class StreamResult @JvmOverloads constructor(
    @JvmField val url: String,
    @JvmField val userAgent: String?,
    @JvmField val isHls: Boolean,
    @JvmField val format: String,
    @JvmField val headers: Map<String, String>,
    @JvmField val name: String = "",
    @JvmField val tracks: List<Any?> = emptyList(),
) {
    /**
     * Takes the same five types as the primary constructor but in another order, so passing the
     * headers map second selects this one. It reorders the arguments and leaves name and tracks at
     * their defaults.
     */
    constructor(url: String, headers: Map<String, String>, isHls: Boolean, format: String, userAgent: String?) :
        this(url, userAgent, isHls, format, headers)
}
