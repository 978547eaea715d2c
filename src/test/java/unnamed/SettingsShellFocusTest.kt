/*
 * Composes the settings screen inside AppShell, as its route draws it, then sends a D-pad RIGHT
 * press to the activity. It checks that the focused semantics node carries a category-row test
 * tag. No view model is read by the test: the screen is built through show with no-op providers
 * inside ContainerViewModels for the activity. Focus is found by searching the semantics tree for
 * the first node whose Focused property is true.
 */
package unnamed

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings screen in the shell, as its route draws it: RIGHT from the drawer focuses a category row (the page has room). */
@RunWith(RobolectricTestRunner::class)
class SettingsShellFocusTest {
    @Test
    fun rightFromTheDrawerFocusesACategoryRow() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        // One no-op provider is reused for each of the five provider arguments.
        val none = object : Provider3 { override fun get(): Any? = Unit }
        activity.setContent {
            ContainerViewModels(activity) {
                BribevikTheme {
                    AppShell(NavSection.SETTINGS, {}, true, true, true, emptySet()) {
                        SettingsScreenKt.show(none, none, none, none, none, null, Composer.wrap(currentComposer), 0)
                    }
                }
            }
        }
        val looper = shadowOf(Looper.getMainLooper())
        // Idling before the key press lets the first composition and its initial focus settle.
        looper.idle()
        // Both down and up events are sent, a complete key press; the idle after them lets the
        // focus move and recomposition finish.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT))
        looper.idle()
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Depth-first: a node is checked before its children, and the first focused node found is
        // returned.
        fun focused(n: SemanticsNode): SemanticsNode? = n.takeIf { it.config.getOrNull(SemanticsProperties.Focused) == true }
            ?: n.children.firstNotNullOfOrNull(::focused)
        val tag = focused(find(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)?.config?.getOrNull(SemanticsProperties.TestTag)
        // tag.toString() is the message, so the failure reads null when nothing is focused or the
        // focused node has no tag.
        assertTrue(tag.toString(), tag?.startsWith("settings_cat_") == true)
        // The activity is ended and the looper idled so teardown work runs before the next test.
        controller.pause().stop().destroy()
        looper.idle()
    }
}
