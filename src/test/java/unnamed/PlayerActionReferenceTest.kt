package unnamed

import android.os.Looper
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The jump dialog's "go" (kind 23) seeks to the typed time once; kind 7 opens the subtitles menu. */
@RunWith(RobolectricTestRunner::class)
class PlayerActionReferenceTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.close()

    @Test
    fun commitJumpSeeksToTypedTimeAndClearsIt() {
        val media = File("stubs/server/data/media/sample.mp4").readBytes()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse.Builder().code(200).addHeader("Content-Type", "video/mp4").body(Buffer().write(media)).build()
        }
        server.start()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val controller = PlaybackController(
            context, HttpClient(HttpClientBuilder()), StateFlowHolder(), DeviceCapabilities(context),
            AppSessionStore(context), SampleIngestor(context, CoroutineErrors(9.toByte())),
        )
        val vm = PlayerViewModel(controller)
        vm.playVod(PlaybackSource(server.url("/movie/1.mp4").toString(), "TestAgent/1", false, "mp4", emptyMap()), "Sample", 0L)
        waitFor { vm.ready }

        vm.jumpRequest.value = JumpTarget("0:02", 0L)
        PlayerActionReference(vm, 23.toByte()).invoke()
        assertNull(vm.jumpRequest.value)
        assertEquals(2_000L, vm.getPlayer().currentPosition)
        // A text that is no time keeps the position the dialog opened with.
        assertEquals(500L, ChannelUtils.toPosition(500L, "1:x"))

        PlayerActionReference(vm, 7.toByte()).invoke()
        assertEquals(setOf(AvMenuSection.SUBTITLES), vm.trackTypes)
        waitFor { vm.avMenuRequest.value != null }
        assertEquals(setOf(AvMenuSection.SUBTITLES), vm.avMenuRequest.value!!.sections)
        controller.resetState()
    }

    private fun waitFor(condition: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            looper.idleFor(Duration.ofMillis(10))
            Thread.sleep(2)
        }
        assertTrue(condition())
    }
}
