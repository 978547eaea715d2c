/*
 * Plays a sample MP4 from MockWebServer through a fully built PlaybackController. It checks that
 * the player becomes ready, that the request carried the stream's User-Agent, and that the
 * bridge's busy flag tracks playback. Media loading runs on real threads while the main looper
 * moves only in steps, so the test loops until the player is ready or a 20 s deadline passes.
 * Teardown is checked too: the busy flag after resetState, and the position after stopAndRelease.
 */
package unnamed

import android.os.Looper
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The controller plays a stream URL: its player reaches READY and its own state says playing; the
 * PlayerBridge UpdateInstaller waits on reads busy while it plays.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackControllerTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.close()

    @Test
    fun playsStreamUrl() {
        // The path is relative to the test's working directory, and the file's bytes are served
        // for every request.
        val media = File("stubs/server/data/media/sample.mp4").readBytes()
        val agents = mutableListOf<String?>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Records the User-Agent of each request, in order; only the first is checked.
                agents += request.headers["User-Agent"]
                return MockResponse.Builder().code(200).addHeader("Content-Type", "video/mp4").body(Buffer().write(media)).build()
            }
        }
        server.start()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val controller = PlaybackController(
            context, HttpClient(HttpClientBuilder()), StateFlowHolder(), DeviceCapabilities(context),
            AppSessionStore(context), SampleIngestor(context, CoroutineErrors(9.toByte())),
        )
        val bridge = PlayerBridge(controller)
        // Before any load, the bridge must report not busy.
        assertFalse(bridge.state.value.isBusy)
        // The second argument is the user agent the player must send, as checked against the
        // recorded headers below.
        val stream = StreamResult(server.url("/movie/1.mp4").toString(), "TestAgent/1", false, "mp4", emptyMap(), "Sample")

        // The first load on a new controller is expected to return 1.
        assertEquals(1L, controller.load(stream, 0, true, StreamType.VOD, null))
        val player = controller.player!!
        val looper = shadowOf(Looper.getMainLooper())
        // The player's loader threads run in real time; the main looper and the clock move in steps.
        val deadline = System.currentTimeMillis() + 20_000
        // The loop ends when both conditions hold or time runs out; the assertions after it show
        // which condition failed.
        while (!(player.playbackState == Player.STATE_READY && (controller.playbackState.value as PlaybackState).playing) &&
            System.currentTimeMillis() < deadline
        ) {
            looper.idleFor(Duration.ofMillis(10))
            Thread.sleep(2)
        }
        assertEquals(Player.STATE_READY, player.playbackState)
        assertTrue((controller.playbackState.value as PlaybackState).playing)
        assertEquals("TestAgent/1", agents.first())
        // While playing, the bridge must report busy.
        assertTrue(bridge.state.value.isBusy)

        // Full release while it plays (the player screen left): playback is idle, so an update waiting
        // on it goes on; the player's MediaSession id is free again for later tests.
        controller.resetState()
        assertFalse(bridge.state.value.isBusy)
        controller.stopAndRelease()
        // After full release, the position state is back to 0.
        assertEquals(0L, controller.positionState.value)
    }
}
