/*
 * TitleParser.parse splits a channel title into an upper-case prefix, a lower-case quality tag and
 * a normalised search title, while normalizeTitle folds accents and symbols into plain lower-case
 * words.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** The search title: prefix, quality and resolution markers, accents and symbols go; words stay apart. */
class TitleParserTest {
    @Test
    fun normalizesTitles() {
        // Ü and ï fold to u and i, and the "UK:" prefix and the FHD 1080p markers are taken out of
        // the title.
        val parsed = TitleParser.parse("UK: Sky Sports Ünïcode FHD 1080p")
        assertEquals("sky sports unicode", parsed.title)
        assertEquals("UK", parsed.prefix)
        assertEquals("fhd 1080p", parsed.tag)
        // ß becomes "ss" and é becomes "e".
        assertEquals("cafe ss", TitleParser.normalizeTitle("Café ß"))
        // Everything before the bar is dropped, so only the last part remains.
        assertEquals("ss", TitleParser.normalizeTitle("Café | ß"))
        // A title made only of symbols normalises to an empty string.
        assertEquals("", TitleParser.normalizeTitle("***"))
    }
}
