/*
 * Composes either the app root or its navigation host in a plain ComponentActivity under
 * Robolectric, then reads every text in the semantics tree back as a flat list. start wraps
 * BribevikApp around a destination, while show handles the setup: it turns off touch mode,
 * composes, idles the main looper, finds the Compose root view and walks its semantics nodes
 * depth-first. Focused texts carry a "*" prefix, so a test can check where focus landed. Each test
 * then compares slices of that list against the labels it expects.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start destination opens its route's screen in the shell (the guide tab starts on the guide,
 * blocked starts nothing); the drawer shows the enabled, not hidden sections only.
 */
@RunWith(RobolectricTestRunner::class)
class StartDestinationTest {
    /** The visible texts, the focused one marked with "*". */
    private fun start(destination: Any): List<String> = show { BribevikApp(destination) }

    private fun show(content: @Composable () -> Unit): List<String> {
        // Outside touch mode, views can hold focus without a touch, so the Focused flag is set and
        // the "*" marks appear.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // setup() takes the activity through to resumed before any content is set.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        // Runs pending composition and effects queued on the main looper, so the tree is complete
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Depth-first search of the view hierarchy for the first view that is a RootForTest, which
        // is the Compose host; it returns null if there is none.
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val texts = mutableListOf<String>()
        // Pre-order, so the list follows tree order. A node's text fragments are joined with
        // spaces, and it counts as focused when it or its direct parent has Focused set, since
        // focus can sit on the parent that wraps the text.
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.let { t ->
                val focused = listOfNotNull(node, node.parent).any { it.config.getOrNull(SemanticsProperties.Focused) == true }
                texts += (if (focused) "*" else "") + t.joinToString(" ") { it.text }
            }
            node.children.forEach(::walk)
        }
        // !! throws if no Compose root was found.
        walk(find(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
        return texts
    }

    @Test
    fun guideTabStartsOnTheGuideSection() {
        // The guide route's screen (no playlist yet: its empty state) with the focus on its retry.
        val texts = start(TabDestination(StartTab.GUIDE))
        // Only the first and last texts are compared, and the whole list is printed when the
        // assertion fails.
        assertEquals(texts.toString(), listOf("No guide data", "*Try again"), listOf(texts.first(), texts.last()))
    }

    @Test
    fun liveTabAndResumeStartOnLiveTv() {
        val live = start(TabDestination(StartTab.LIVE))
        assertEquals(listOf("*Live TV"), live.filter { it.startsWith("*") })
        // The Live screen in the home route's place (no playlist: its empty channel column); home otherwise.
        assertEquals(live.toString() + start(DefaultDestination), listOf(true, false), listOf(live, start(DefaultDestination)).map { "No channels" in it })
        // A resume destination also lands with focus on Live TV.
        assertEquals(listOf("*Live TV"), start(ResumeDestination(1, 7)).filter { it.startsWith("*") })
    }

    @Test
    fun radioRouteShowsTheRadioScreen() {
        // AppNavHost is composed directly under the theme, without the app root.
        val texts = show { BribevikTheme { AppNavHost(RadioRoute) } }
        // The radio screen's stations column (or its empty state while none are read).
        assertEquals(texts.toString(), true, texts.any { it == "All stations" || it == "No radio stations" })
    }

    @Test
    fun settingsRouteShowsTheSettingsScreen() {
        val texts = show { BribevikTheme { AppNavHost(SettingsRoute) } }
        assertEquals(texts.toString(), true, "Connection" in texts)
    }

    @Test
    fun blockedStartOpensNoRoute() {
        // Nothing at all is composed for a blocked start.
        assertEquals(emptyList<String>(), start(BlockedDestination))
    }

    @Test
    fun drawerLeavesOutDisabledAndHiddenSections() {
        val texts = show { BribevikTheme { AppNavHost(HomeRoute, showRadio = false, hiddenRoutes = setOf(SearchRoute)) } }
        // With radio turned off and the search route hidden, neither appears among the first six
        // entries; Live TV is focused because the home route is shown.
        assertEquals(listOf("*Live TV", "Guide", "Movies", "Series", "Profiles", "Settings"), texts.take(6))
    }
}
