package unnamed

/** One #EXTINF line: duration (-1.0 when unparsable), attributes by lower-cased key, title. */
data class ExtInfo(val duration: Double, val attributes: Map<String, String>, val title: String?)
