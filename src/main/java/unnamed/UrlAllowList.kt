package unnamed

/**
 * Which URLs the app stores and opens: absolute URLs with a host, no whitespace or control
 * characters, at most 2048 characters. Images and pages need http(s); streams may also use the
 * usual streaming schemes.
 */
object UrlAllowList {
    private val webSchemes = setOf("http", "https")
    /**
     * The stream set includes both web schemes, so any URL isAcceptedUrl takes,
     * isAcceptedStreamUrl takes too.
     */
    private val streamSchemes = webSchemes + setOf("rtmp", "rtmps", "rtsp", "rtp", "udp", "mms", "mmsh", "srt")

    /**
     * Needs only a scheme prefix, unlike schemeOf, so mailto:x counts as absolute even without a
     * //host.
     */
    private val schemePrefix = Regex("^[A-Za-z][A-Za-z0-9+.-]*:")

    /** The URL itself when it starts with a scheme ("http:", "data:" ...), else null (a relative path). */
    @JvmStatic
    fun absoluteUrlOrNull(url: String): String? = url.takeIf { schemePrefix.containsMatchIn(it) }

    @JvmStatic
    fun isAcceptedUrl(url: String): Boolean = schemeOf(url) in webSchemes

    @JvmStatic
    fun isAcceptedStreamUrl(url: String): Boolean = schemeOf(url) in streamSchemes

    @JvmStatic
    fun isAllowed(url: String): Boolean = isAcceptedUrl(url)

    @JvmStatic
    fun check(url: String): Boolean = isAcceptedStreamUrl(url)

    /** The lower-cased scheme of scheme://host..., or null when the URL is not of that form. */
    private fun schemeOf(url: String): String? {
        if (url.isEmpty() || url.length > 2048) return null
        if (url.any { it.isWhitespace() || it.isISOControl() }) return null
        val sep = url.indexOf("://")
        // sep <= 0 also refuses "://x", whose scheme is empty.
        if (sep <= 0) return null
        val scheme = url.substring(0, sep)
        if (!scheme[0].isLetter() || scheme.any { !(it.isLetterOrDigit() || it == '+' || it == '-' || it == '.') }) return null
        val authority = url.substring(sep + 3).takeWhile { it != '/' && it != '?' && it != '#' }
        val hostPort = authority.substringAfterLast('@')
        val host = if (hostPort.startsWith("[")) hostPort.substringBefore(']').removePrefix("[") else hostPort.substringBefore(':')
        if (host.isEmpty()) return null
        return scheme.lowercase()
    }
}
