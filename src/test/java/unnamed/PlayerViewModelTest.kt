/*
 * Checks the player view model against a 3 s sample MP4 from MockWebServer: the resume prompt, the
 * A/V menu's contents, aspect cycling, skip-intro clamping and the sleep timer's choices. The
 * first test is one sequence, where each step builds on the player state the previous one left:
 * first paused at the saved position, then playing. It ends with resetState. The sleep timer test
 * loads no media and only reads the timer state and its job.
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A title with a saved position opens paused there behind the resume prompt; "resume" plays it
 * from there, and skip intro's 85 s jump stops at the title's end.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.close()

    @Test
    fun resumesSavedPositionAndSkipsIntroWithinDuration() {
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
        val source = PlaybackSource(server.url("/movie/1.mp4").toString(), "TestAgent/1", false, "mp4", emptyMap())

        vm.playVod(source, "Sample", 2_000L)
        // The pending seek is set as soon as playVod returns, before the player is ready.
        assertEquals(2_000L, vm.pendingSeekState.value)
        // Waits until the player has settled at the saved position.
        waitFor { vm.seekPending }
        val player = vm.getPlayer()
        // Opened paused behind the prompt: playWhenReady is false.
        assertFalse(player.playWhenReady)
        assertTrue(player.currentPosition >= 2_000L)

        vm.resumeFromSaved()
        // Resuming clears the prompt at once; playing starts later.
        assertNull(vm.pendingSeekState.value)
        waitFor { player.isPlaying }
        assertTrue(player.currentPosition >= 2_000L)

        vm.openAvMenu(setOf(AvMenuSection.QUALITY, AvMenuSection.SPEED))
        val menu = vm.avMenuRequest.value!!
        // The sample's one video track (160x90) after "auto", which is selected.
        assertEquals(listOf("auto", "90p"), menu.qualities.map { it.label })
        assertTrue(menu.qualities.first().selected)
        // Exactly one speed is selected, the one with id "1.0".
        assertEquals(listOf("1.0"), menu.speeds.filter { it.selected }.map { it.id })
        vm.cycleAspect()
        // One cycle changes the menu's aspect to FILL.
        assertEquals(AspectMode.FILL, vm.avMenuRequest.value!!.aspect)
        vm.closeAvMenu()

        // The 3 s sample: +85 s stops at its end (Media3 reports the last millisecond before it).
        vm.skipIntro()
        // The accepted range is from duration - 1 up to duration.
        assertTrue(player.currentPosition in player.duration - 1..player.duration)
        controller.resetState()
    }

    @Test
    fun sleepTimerTakesFifteenToNinetyMinutes() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val vm = PlayerViewModel(PlaybackController(
            context, HttpClient(HttpClientBuilder()), StateFlowHolder(), DeviceCapabilities(context),
            AppSessionStore(context), SampleIngestor(context, CoroutineErrors(9.toByte())),
        ))
        val before = System.currentTimeMillis()
        // "m30" means 30 minutes: the end is at least 30 × 60 × 1,000 = 1,800,000 ms after the
        // start.
        vm.selectSleep("m30")
        val timer = vm.sleepTimer.value as SleepTimerMinutes
        assertEquals(30, timer.minutes)
        assertTrue(timer.endsAtMs >= before + 1_800_000L)
        // 120 minutes is outside the accepted range: the timer turns off and the earlier 30-minute
        // job is cleared.
        vm.selectSleep("m120")
        assertEquals(SleepTimerOff, vm.sleepTimer.value)
        assertNull(vm.sleepJob)
        // "end" needs a ready player.
        vm.selectSleep("end")
        assertEquals(SleepTimerOff, vm.sleepTimer.value)
    }

    /**
     * Steps the looper in 10 ms slices for at most 20 s, then asserts the condition, so a timeout
     * fails the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        // The player's loader threads run in real time; the main looper and the clock move in steps.
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            looper.idleFor(Duration.ofMillis(10))
            Thread.sleep(2)
        }
        assertTrue(condition())
    }
}
