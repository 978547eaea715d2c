/*
 * Feeds XmlTvParser a document in fixed-size byte chunks and collects the channels and programmes
 * it reports through its two callbacks. The tests check that entities, repeated elements and
 * comments are handled across chunk boundaries and that DOCTYPE entity declarations and unfinished
 * documents raise errors.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class XmlTvParserTest {
    /**
     * Two display names and two icons: the expected channel keeps the first name with its entity
     * decoded, and the last icon. The second programme starts and stops at the same time.
     */
    private val doc = """<?xml version="1.0"?>
        <tv><channel id="news.uk"><display-name>News &amp; More</display-name><display-name>Other</display-name>
        <icon src="a.png"/><icon src="b.png"/></channel><!-- Today's list -->
        <programme start="20240101120000 +0100" stop="20240101130000 +0100" channel="news.uk">
        <title>Noon</title><desc>Headlines</desc><category>News</category></programme>
        <programme start="20240101130000 +0100" stop="20240101130000 +0100" channel="news.uk"><title>Empty</title></programme>
        </tv>""".toByteArray()

    private fun parse(bytes: ByteArray, chunk: Int): Pair<List<XmltvChannel>, List<XmltvProgramme>> = runBlocking {
        val channels = ArrayList<XmltvChannel>()
        val programmes = ArrayList<XmltvProgramme>()
        val parser = XmlTvParser({ channels.add(it) }, { programmes.add(it) })
        // With chunks of 7 bytes, tags and the &amp; entity are split across feed calls; each call
        // passes the buffer and its length.
        bytes.toList().chunked(chunk).forEach { parser.feed(it.toByteArray(), it.size) }
        // finish ends the input; the truncated document below has to raise its error by this
        // point.
        parser.finish()
        channels to programmes
    }

    @Test
    fun parsesChannelsAndProgrammesAcrossChunks() {
        val (channels, programmes) = parse(doc, 7)
        assertEquals(listOf(XmltvChannel("news.uk", "News & More", "b.png")), channels)
        // The zero-length programme is skipped.
        assertEquals(
            listOf(XmltvProgramme(1704106800000, 1704110400000, "news.uk", "Noon", "Headlines", "News")),
            programmes,
        )
    }

    @Test
    fun rejectsEntityDeclarationsAndTruncatedDocuments() {
        // A DOCTYPE with an internal entity declaration must raise an error, even though its tv
        // element is empty.
        assertThrows(ResourceNameError::class.java) {
            parse("<!DOCTYPE tv [<!ENTITY x \"y\">]><tv></tv>".toByteArray(), 64)
        }
        assertThrows(ValidationException2::class.java) { parse("<tv><channel id=\"a\">".toByteArray(), 64) }
    }
}
