/*
 * Checks the exact strings UrlParamExtractor, TimeFormats and QueryParams build for live URLs,
 * catch-up URLs and direct stream URLs with extra query parameters.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class LiveStreamUrlsTest {
    @Test
    fun liveAndCatchupUrlsHaveTheXtreamShape() {
        // The base's trailing slash is not doubled, and the space in the password is
        // percent-encoded as %20.
        assertEquals("http://127.0.0.1:8080/live/demo/p%20w/101.m3u8",
            UrlParamExtractor.buildLiveUrl(101, "http://127.0.0.1:8080/", "demo", "p w", "m3u8"))
        // 2026-01-01 10:00 UTC
        val start = TimeFormats.formatStart(1767261600L)
        // The start time is formatted in UTC as the date, a colon, then hour and minute separated
        // by a dash.
        assertEquals("2026-01-01:10-00", start)
        // The 60 becomes the path segment after the two credentials, followed by the start time
        // and the stream id with .ts.
        assertEquals("http://h/timeshift/demo/demo/60/2026-01-01:10-00/101.ts",
            UrlParamExtractor.buildCatchupUrl(60, 101, "http://h", "demo", "demo", start))
    }

    @Test
    fun extraParamsAreAppendedToDirectUrls() {
        // The leading ? is dropped, an encoded value stays encoded, and a key without a value is
        // written as "x=".
        assertEquals("http://h/s.ts?token=a%2Fb&x=", QueryParams.append("http://h/s.ts", QueryParams.parse("?token=a%2Fb&x")))
        // The new parameter joins the existing query with & and goes before the #f fragment.
        assertEquals("http://h/s.m3u8?a=1&b=2#f", QueryParams.append("http://h/s.m3u8?a=1#f", QueryParams.parse("b=2")))
        assertEquals("http://h/s.ts", QueryParams.append("http://h/s.ts", QueryParams.parse("")))
    }
}
