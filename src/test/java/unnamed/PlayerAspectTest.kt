/*
 * Composes PlayerScreen with no media loaded and steps vm.cycleAspect through every AspectMode.
 * After each step it measures the semantics node tagged "player_surface". The first size, taken in
 * the starting mode, serves as the full box. The ratio modes are expected at the box's width, with
 * the height worked out by integer division. The expected list assumes the modes start at FIT and
 * cycle in the order FIT, FILL, ZOOM, 16:9, 4:3.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.IntSize
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The A/V menu's aspect action (cycleAspect) sizes the player screen's video surface: 16:9 and 4:3
 * fit that shape into the screen; fit, fill and zoom fill it while the video's size is unknown.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerAspectTest {
    @Test
    fun aspectModeSizesTheSurface() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val context = activity.get().applicationContext
        val controller = PlaybackController(
            context, HttpClient(HttpClientBuilder()), StateFlowHolder(), DeviceCapabilities(context),
            AppSessionStore(context), SampleIngestor(context, CoroutineErrors(9.toByte())),
        )
        val vm = PlayerViewModel(controller)
        activity.get().setContent { BribevikTheme { PlayerScreen(vm) {} } }
        shadowOf(Looper.getMainLooper()).idle()
        // Cycling entries.size - 1 times measures every mode once, counting the starting one.
        val sizes = listOf(vm.aspect.value to surface(activity.get())) + (1 until AspectMode.entries.size).map {
            vm.cycleAspect()
            shadowOf(Looper.getMainLooper()).idle()
            vm.aspect.value to surface(activity.get())
        }
        // The activity is destroyed before the assertion, so a failing check does not leave the
        // composition running.
        activity.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        val (box, w) = sizes.first().second.let { it to it.width }
        // Example: a width of 321 gives 321*9/16 = 180 for 16:9 (rounded down) and 321*3/4 = 240
        // for 4:3.
        assertEquals(listOf(AspectMode.FIT to box, AspectMode.FILL to box, AspectMode.ZOOM to box,
            AspectMode.RATIO_16_9 to IntSize(w, w * 9 / 16), AspectMode.RATIO_4_3 to IntSize(w, w * 3 / 4)), sizes)
    }

    /** The video surface's size after a layout pass. */
    private fun surface(activity: ComponentActivity): IntSize {
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val root = find(activity.window.decorView)!!
        // Forces a layout pass so the size reflects the mode just set.
        root.measureAndLayoutForTest()
        fun walk(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsProperties.TestTag) == "player_surface" } ?: node.children.firstNotNullOfOrNull(::walk)
        return walk(root.semanticsOwner.unmergedRootSemanticsNode)!!.size
    }
}
