/*
 * Normalizes free text by blanking control characters, trimming and capping its length. limit is a
 * second name for the same clean step.
 */
package unnamed

/** Cleans text read from playlists and servers before it is stored. */
object TextLimiter {
    @JvmField
    val items = ArrayList<Any>()

    @JvmField
    val entries = items

    /**
     * Control characters become spaces, the text is trimmed and cut to [max] characters (never
     * inside a surrogate pair); blank text gives null.
     */
    @JvmStatic
    fun clean(max: Int, text: String?): String? {
        if (text == null) return null
        val sb = StringBuilder(minOf(text.length, max + 16))
        for (c in text) sb.append(if (c.isISOControl()) ' ' else c)
        var s = sb.trim()
        if (s.length > max) {
            // Example: with max 3 and "ab" followed by a surrogate pair, s[2] is the high
            // surrogate, so end drops to 2 and the result is "ab". With max 0 the whole text is
            // cut, which gives null.
            var end = max
            if (end > 0 && s[end - 1].isHighSurrogate()) end--
            s = s.substring(0, end).trimEnd()
        }
        return s.toString().ifEmpty { null }
    }

    @JvmStatic
    fun limit(max: Int, text: String?): String? = clean(max, text)
}
