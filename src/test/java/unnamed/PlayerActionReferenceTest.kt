/*
 * Drives the player view model with a sample MP4 from MockWebServer, in two ways: through
 * PlayerActionReference actions, and through the jump dialog of a composed PlayerScreen. UI checks
 * read the Compose semantics trees of every window listed by WindowManagerGlobal, so the dialog's
 * separate window is searched as well. Clicks call a node's OnClick action directly rather than
 * sending a touch. Each test starts playback, waits for vm.ready, acts, then calls resetState; the
 * UI test also destroys its activity.
 */
package unnamed

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf

/**
 * The jump dialog's "go" (kind 23) seeks to the typed time once; the player's jump to time
 * (ScreenComposable's dialog) types the time into its digit fields and goes there; kind 7 opens the
 * subtitles menu.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerActionReferenceTest {
    /**
     * Each test instance gets its own server, closed after the test.
     */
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

        // "0:02" reads as minutes and seconds, giving the 2,000 ms position checked below.
        vm.jumpRequest.value = JumpTarget("0:02", 0L)
        PlayerActionReference(vm, 23.toByte()).invoke()
        // The request is cleared, so the same jump cannot seek a second time.
        assertNull(vm.jumpRequest.value)
        assertEquals(2_000L, vm.getPlayer().currentPosition)
        // A text that is no time keeps the position the dialog opened with.
        assertEquals(500L, ChannelUtils.toPosition(500L, "1:x"))

        PlayerActionReference(vm, 7.toByte()).invoke()
        // trackTypes is set at once, but the menu request arrives later, hence the wait.
        assertEquals(setOf(AvMenuSection.SUBTITLES), vm.trackTypes)
        waitFor { vm.avMenuRequest.value != null }
        assertEquals(setOf(AvMenuSection.SUBTITLES), vm.avMenuRequest.value!!.sections)
        controller.resetState()
    }

    @Test
    fun jumpDialogTypesTheTimeAndGoes() {
        val media = File("stubs/server/data/media/sample.mp4").readBytes()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse.Builder().code(200).addHeader("Content-Type", "video/mp4").body(Buffer().write(media)).build()
        }
        server.start()
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = screen.get()
        val controller = PlaybackController(
            activity, HttpClient(HttpClientBuilder()), StateFlowHolder(), DeviceCapabilities(activity),
            AppSessionStore(activity), SampleIngestor(activity, CoroutineErrors(9.toByte())),
        )
        val vm = PlayerViewModel(controller)
        vm.playVod(PlaybackSource(server.url("/movie/1.mp4").toString(), "TestAgent/1", false, "mp4", emptyMap()), "Sample", 0L)
        waitFor { vm.ready }
        // Playback is paused before the screen is composed, so the position stays exactly at the
        // jump target for the check below.
        vm.setPlaying(false)
        activity.setContent { BribevikTheme { PlayerScreen(vm) {} } }
        // The screen's controls show only after composition, so the test waits for the button's
        // text.
        waitFor { texts(activity).contains("Jump to time") }
        click(activity, "Jump to time")

        // The first digit field holds the focus; 0 0 0 0 0 2 fill the fields left to right and OK goes to 0:02.
        val dialog = ShadowDialog.getLatestDialog()
        // After each key's down and up events, the looper is idled so the dialog recomposes before
        // the next key.
        for (code in listOf(KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_2)) {
            dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
            idle()
        }
        // The texts are passed as the failure message to help diagnosis; "2" is the last digit
        // field's text.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Jump to time", "2")))
        // DPAD_CENTER acts as the dialog's OK.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        // The hint text going away shows the dialog has closed.
        waitFor { !texts(activity).contains("Type the time with the number keys") }
        assertEquals(2_000L, vm.getPlayer().currentPosition)
        controller.resetState()
        // The composition ends with the activity, so no frame of it runs into later tests.
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Ten 16 ms looper steps, each followed by a 2 ms sleep, give about 160 ms of simulated
     * frames.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(2) }

    /** The texts of every window's semantics (the dialog has its own window). */
    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        // Reads the private mViews list of WindowManagerGlobal by reflection; it holds the root
        // view of every window, dialogs included.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        // Depth-first search that returns the first view that is a Compose root.
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val out = mutableListOf<SemanticsNode>()
        // Collects nodes in pre-order, parents before their children.
        fun walk(node: SemanticsNode) { out += node; node.children.forEach(::walk) }
        // The unmerged tree keeps each child's text on its own node instead of merging it into the
        // parent.
        views.mapNotNull { find(it as View) }.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /**
     * A node's several Text entries are joined with spaces; nodes without text are dropped.
     */
    private fun texts(activity: ComponentActivity) = nodes(activity).mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } }

    private fun click(activity: ComponentActivity, text: String) {
        // True when the node or any descendant carries exactly this text.
        fun has(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || n.children.any(::has)
        // Because nodes come in pre-order, window by window, last picks the deepest clickable
        // match in the last window listed, such as a button in the dialog. It throws if nothing
        // matches.
        nodes(activity).last { it.config.getOrNull(SemanticsActions.OnClick) != null && has(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Steps the looper in 10 ms slices for up to 20 s, then asserts the condition, so a timeout
     * fails the test.
     */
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
