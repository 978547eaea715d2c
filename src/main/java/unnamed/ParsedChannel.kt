package unnamed

/** One M3U entry: an #EXTINF line with its URL and the options that preceded it. */
data class ParsedChannel(
    val url: String,
    val name: String,
    val tvgId: String?,
    val tvgName: String?,
    val logo: String?,
    val groupTitle: String?,
    val channelNumber: Int?,
    val duration: Double,
    val userAgent: String?,
    val referrer: String?,
    val catchup: String?,
    val catchupSource: String?,
    val catchupDays: Int?,
)
