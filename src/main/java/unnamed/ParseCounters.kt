/*
 * Mutable counters for one playlist parse; a new instance starts every count and the scan position
 * at zero.
 */
package unnamed

/** Counts kept while an M3U playlist is parsed. */
class ParseCounters {
    /** Non-blank lines read. */
    var lines = 0
    /** Channels emitted (at most 200,000). */
    var channelCount = 0
    /** #EXT-X-STREAM-INF and #EXT-X-TARGETDURATION tags seen. */
    var hlsTagCount = 0

    /**
     * Same value as channelCount, read-only.
     */
    val entries: Int get() = channelCount

    /** Scan position and limit (MiscHelpers.findNextNonSpace/skipWhitespace). */
    var position = 0
    var limit = 0
}
