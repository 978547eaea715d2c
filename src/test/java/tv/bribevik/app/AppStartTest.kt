package tv.bribevik.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startsWithTheDrawerOnItsFirstSection() {
        assertTrue(RuntimeEnvironment.getApplication() is BribevikApplication)
        // A TV is out of touch mode: focus is shown and moved by D-pad.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = mutableListOf<Pair<String, Boolean>>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.let { t ->
                texts += t.joinToString(" ") { it.text } to listOfNotNull(node, node.parent).any { it.config.getOrNull(SemanticsProperties.Focused) == true }
            }
            node.children.forEach(::walk)
        }
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        walk(find(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
        assertEquals(listOf("Live TV", "Guide", "Movies", "Series", "Radio", "Search", "Profiles", "Settings"), texts.map { it.first })
        assertEquals("Live TV", texts.single { it.second }.first)
    }
}
