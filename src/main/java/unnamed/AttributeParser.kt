/*
 * Scans the attribute text left to right with a single index and fills an insertion-ordered map,
 * taking each value either quoted or bare.
 */
package unnamed

/** Reads the key="value" attributes of #EXTM3U and #EXTINF lines. */
object AttributeParser {
    /**
     * Keys are lower-cased; values are quoted (up to the next quote) or bare (up to whitespace).
     * A key without "=" is skipped; the first occurrence of a key wins.
     */
    @JvmStatic
    fun parseAttributes(text: String): Map<String, String> {
        val out = LinkedHashMap<String, String>()
        var i = 0
        val n = text.length
        while (i < n) {
            while (i < n && text[i].isWhitespace()) i++
            val keyStart = i
            while (i < n && text[i] != '=' && !text[i].isWhitespace()) i++
            val key = text.substring(keyStart, i).lowercase()
            // A key ended by whitespace or by the end of the text is dropped, and scanning resumes
            // there, so the word x in a=1 x b=2 yields no entry.
            if (i >= n || text[i] != '=') continue
            i++
            val value: String
            // Single and double quotes are both accepted. A missing closing quote takes the rest
            // of the text. Scanning resumes right after the closing quote, so a="1"b=2 still gives
            // both a and b.
            if (i < n && (text[i] == '"' || text[i] == '\'')) {
                val quote = text[i]
                val end = text.indexOf(quote, i + 1).let { if (it < 0) n else it }
                value = text.substring(i + 1, end)
                i = end + 1
            } else {
                val start = i
                while (i < n && !text[i].isWhitespace()) i++
                value = text.substring(start, i)
            }
            // A duplicate or empty key still has its value consumed; only the map entry is
            // skipped.
            if (key.isNotEmpty() && key !in out) out[key] = value
        }
        return out
    }
}
