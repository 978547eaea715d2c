/*
 * Renders ProgramDialogContent alone inside the app theme and flattens every text in the semantics
 * tree, in tree order. The resulting list is compared with the expected labels and buttons.
 * texts() also records each text's bounds into a shared map, where the last rendering wins for
 * repeated labels. The layout assertion then reads that map.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The guide's programme dialog (ProgramDialogContent): which actions it offers. */
@RunWith(RobolectricTestRunner::class)
class ProgramDialogTest {
    /**
     * One callback that returns Unit fills every action slot; no action is triggered here.
     */
    private val noop = object : Provider3 { override fun invoke(): Any? = Unit }
    private val bounds = mutableMapOf<String, androidx.compose.ui.geometry.Rect>()

    /**
     * A new activity is built per call, so the two renderings in one test never share a
     * composition.
     */
    private fun texts(canRemind: Boolean, isPast: Boolean, inList: Boolean, description: String?): List<String> {
        val channel = ChannelId(7L, 1L, 7L, "News One")
        // The start and end span one hour, 0 to 3,600,000 ms. The shown time range is passed in
        // below as ready text, not formatted from them.
        val programme = ProgrammeInfo("Evening News", description, null, 0L, 3_600_000L)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            BribevikTheme {
                Column {
                    JavaBridge(ProgramDialogContent(channel, programme, "20:00 – 21:00", canRemind, noop, true, noop, isPast, inList, noop, noop))
                        .invoke(this, currentComposer, 0)
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            // A text made of several parts becomes one entry joined by spaces, and its bounds are
            // stored under that string.
            node.config.getOrNull(SemanticsProperties.Text)?.let { t -> texts += t.joinToString(" ") { it.text }; bounds[texts.last()] = node.boundsInRoot }
            node.children.forEach(::walk)
        }
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        walk(find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        return texts
    }

    @Test
    fun upcomingProgrammeOffersTheListButNotWithAReminderAction() {
        // The expected lists follow semantics tree order, so a moved button fails even when every
        // text is present.
        assertEquals(
            listOf("News One", "Evening News", "20:00 – 21:00", "Late edition", "Play from the start", "Add to my list", "Close"),
            texts(canRemind = false, isPast = false, inList = false, description = "Late edition"),
        )
        // A live programme (its watch-live button) has no list button.
        assertEquals(
            listOf("News One", "Evening News", "20:00 – 21:00", "No description available.", "Watch live", "Play from the start", "Close"),
            texts(canRemind = true, isPast = false, inList = true, description = " "),
        )
        // The panel is 480 wide (SizeKt's width, not a padding on both sides): the buttons stand in a row, D-pad right reaches the next.
        assertEquals(true, bounds.getValue("Watch live").width > 0 && bounds.getValue("Play from the start").left > bounds.getValue("Watch live").right)
    }
}
