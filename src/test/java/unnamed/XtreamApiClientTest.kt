/*
 * Checks XtreamApiClient against a MockWebServer that plays an Xtream-style player API. Any
 * password other than "demo" gets auth 0. A request without an action returns user and server
 * info, and get_live_streams returns four rows of mixed shapes. The tests cover parsing of the
 * account info, refusal of a wrong password, and batched delivery of live streams with their
 * positions.
 */
package unnamed

import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.Headers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XtreamApiClientTest {
    private val server = MockWebServer()
    private val client = XtreamApiClient(ServerConfig(io.ktor.client.HttpClient(OkHttp)))
    private val json = Headers.headersOf("Content-Type", "application/json")

    @Before
    fun start() {
        // Answers on the password first and the action second, and returns 404 for any other
        // action.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.url
                // A refusal comes back with status 200, so the client has to detect it from auth 0
                // in the body.
                if (url.queryParameter("password") != "demo") return MockResponse(200, json, """{"user_info":{"auth":0}}""")
                return when (url.queryParameter("action")) {
                    null -> MockResponse(200, json, """{"user_info":{"auth":1,"status":"Active","exp_date":"1893456000",
                        "is_trial":"0","max_connections":"2","allowed_output_formats":["m3u8","TS"]},
                        "server_info":{"timezone":"UTC","port":"8080","server_protocol":"http"}}""")
                    "get_live_streams" -> MockResponse(200, json, """[{"stream_id":1,"name":"One","category_id":"5"},
                        {"stream_id":0,"name":"dropped"},{"stream_id":"2","name":"Two","stream_type":"radio_streams"},
                        {"stream_id":3,"name":"Three"}]""")
                    else -> MockResponse(404, Headers.headersOf(), "")
                }
            }
        }
        server.start()
    }

    @After
    fun stop() = server.close()

    private val base get() = server.url("/").toString()

    @Test
    fun activeAccountAuthenticates() = runBlocking {
        val auth = client.fetchAccountInfo(base, "demo", "demo", null)
        assertEquals(PlaylistStatus.ACTIVE, auth.status)
        assertEquals(1893456000L, auth.expDate)
        // The format "TS" arrives as "ts", so the list is lowercased.
        assertEquals(listOf("m3u8", "ts"), auth.allowedOutputFormats)
        // The port is sent as the string "8080" and read back as the number 8080.
        assertEquals(8080, auth.serverInfo?.port)
    }

    @Test
    fun wrongPasswordIsRefused() = runBlocking {
        // Passes only if ParseFailure is thrown; any other exception escapes and fails the test.
        try {
            client.fetchAccountInfo(base, "demo", "wrong", null)
            fail("a wrong password must not authenticate")
        } catch (expected: ParseFailure) {
        }
    }

    @Test
    fun liveStreamsArriveInBatchesWithPositions() = runBlocking {
        val batches = ArrayList<List<LiveStream>>()
        // Batch size 2; every batch reaches the callback, and the returned result is kept for its
        // delivered count.
        val result = client.getLiveStreams(base, "demo", "demo", null, 2) { batches.add(it) }
        // A batch is handed over between reads once it holds at least 2 items.
        assertTrue(batches.all { it.isNotEmpty() })
        val streams = batches.flatten()
        // The row with id 0 is dropped, and the string id "2" is read as a number.
        assertEquals(listOf(1L, 2L, 3L), streams.map { it.streamId })
        // Positions 0, 1 and 2 run over the kept streams, so the dropped row takes no position.
        assertEquals(listOf(0, 1, 2), streams.map { it.sortOrder })
        assertTrue(streams[1].isRadio)
        // delivered is 4 while three streams arrive, so it counts every row read, the dropped one
        // included.
        assertEquals(4, result.delivered)
    }
}
