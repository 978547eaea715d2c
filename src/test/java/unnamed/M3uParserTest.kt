/*
 * Parses M3U text with M3uParser and checks the entries that survive it, their attributes, the
 * header's EPG URL and the line and entry statistics, both with a header and without one.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class M3uParserTest {
    /**
     * The text starts with a byte order mark and has a header with url-tvg and url-logo. It holds
     * three entries: a complete one, one with an empty tvg-id, a non-http logo and an #EXTGRP
     * line, and one whose URL uses the file scheme.
     */
    private val playlist = """
        #EXTM3U url-tvg="http://epg.example.com/guide.xml" url-logo="http://img.example.com/logos/"
        #EXTINF:-1 tvg-id="news.uk" tvg-name="News HD" tvg-logo="news.png" group-title="News" tvg-chno="7",News One
        #EXTVLCOPT:http-user-agent=TestAgent
        http://streams.example.com/live/1.ts
        #EXTINF:-1 tvg-id="" tvg-logo="javascript:alert(1)",Bad Logo
        #EXTGRP:Misc
        http://streams.example.com/live/2.ts
        #EXTINF:-1,No Url Allowed
        file:///etc/passwd
    """.trimIndent().let { "\uFEFF" + it } // a UTF-8 byte order mark before #EXTM3U

    @Test
    fun parsesChannelsAndHeader() {
        val parsed = M3uParser.parse(playlist.lineSequence())
        val entries = parsed.entries.toList()
        // Only two of the three entries remain, because the entry with the file URL is rejected.
        assertEquals(2, entries.size)
        val news = entries[0]
        assertEquals("News One", news.name)
        assertEquals("news.uk", news.tvgId)
        assertEquals("News", news.groupTitle)
        // The relative logo is resolved against the header's url-logo base.
        assertEquals("http://img.example.com/logos/news.png", news.logo)
        assertEquals("http://streams.example.com/live/1.ts", news.url)
        assertEquals(7, news.channelNumber)
        // The #EXTVLCOPT user agent applies only to the entry it precedes, so the second entry has
        // none.
        assertEquals("TestAgent", news.userAgent)
        // Empty tvg-id and a logo outside the allow-list are dropped; #EXTGRP gives the group.
        val bad = entries[1]
        assertNull(bad.tvgId)
        assertNull(bad.logo)
        assertEquals("Misc", bad.groupTitle)
        assertNull(bad.userAgent)
        assertEquals("http://epg.example.com/guide.xml", parsed.header.value.epgUrl)
        // The line count covers all nine input lines, header included, while entries counts only
        // the two entries kept.
        assertEquals(9, parsed.stats.lines)
        assertEquals(2, parsed.stats.entries)
    }

    @Test
    fun playlistWithoutHeaderStillParses() {
        // Two lines with no #EXTM3U header.
        val parsed = M3uParser.parse(sequenceOf("#EXTINF:-1 tvg-logo=\"x.png\",Plain", "http://h.example/s.m3u8"))
        val entries = parsed.entries.toList()
        assertEquals(listOf("Plain"), entries.map { it.name })
        // No url-logo base: the relative logo is dropped, and there is no EPG URL.
        assertNull(entries[0].logo)
        assertNull(parsed.header.value.epgUrl)
    }
}
