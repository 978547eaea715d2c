package unnamed

/** A programme entry from an XMLTV listing; times in epoch milliseconds. */
data class XmltvProgramme(
    val startMs: Long,
    val stopMs: Long,
    val epgChannelId: String,
    val title: String,
    val desc: String?,
    val category: String?,
)

