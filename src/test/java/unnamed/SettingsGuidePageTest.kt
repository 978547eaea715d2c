/*
 * Drives the settings screen, opened on the playlist-and-guide category inside a Robolectric
 * activity, by invoking its rows' Compose semantics click actions, then checks the view model's
 * state after each click. The view model comes from a hand-built store owner whose default factory
 * is the app's factory. The same owner is provided to the composition, so the screen and the test
 * share one instance. Local helpers rebuild the semantics tree on every call and idle the main
 * looper, and await polls for values written off the main thread. Teardown destroys the activity
 * and clears the store so the view model's coroutines stop.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The playlist-and-guide page (SettingsComposables kinds 8, 9, 0): its rows, the guide switch, the offset picker, the address dialog and the health scope dialog. */
@RunWith(RobolectricTestRunner::class)
class SettingsGuidePageTest {
    @Test
    fun pageRowsRunTheirSettings() {
        // setup() runs create, start and resume, so the window exists before content is set on it.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        // Implementing HasDefaultViewModelProviderFactory lets ViewModelProvider(owner) build
        // SettingsViewModel through AppViewModelFactory rather than needing a no-argument
        // constructor.
        val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore = ViewModelStore()
            override val defaultViewModelProviderFactory: ViewModelProvider.Factory =
                AppViewModelFactory(activity.application, ViewModelProvider.NewInstanceFactory())
        }
        val model = ViewModelProvider(owner)[SettingsViewModel::class.java]
        // The category is opened before setContent, so the first composition already draws the
        // guide page rather than the category list.
        model.openCategory(SettingsCategory.PLAYLIST_GUIDE)
        // One no-op callback is passed for all five of the screen's callback parameters; no click
        // in this test needs them.
        val none = object : Refresher { override fun invoke(): Any? = Unit }
        activity.setContent {
            // Providing the same owner means a view model the screen resolves from
            // LocalViewModelStoreOwner is the instance held in model.
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                BribevikTheme { SettingsScreenKt.settingsScreen(none, none, none, none, none, model, Composer.wrap(currentComposer), 0) }
            }
        }
        // idleFor advances the paused main looper's clock by one second, so posts delayed within
        // that second also run, not only tasks already due.
        val idle = { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) }
        idle()

        // Depth-first search of the view tree for the first view that is a Compose root, the owner
        // of the semantics tree.
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Rebuilt on every call rather than cached: a click recomposes the page, and nodes
        // collected earlier would no longer match it.
        fun nodes(): List<SemanticsNode> {
            val all = mutableListOf<SemanticsNode>()
            fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
            walk(find(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
            return all
        }
        // A node's text parts are joined with spaces; a node with no Text property gives an empty
        // string.
        fun text(node: SemanticsNode): String = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } ?: ""
        fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
        // The store writes off the main thread: wait for a stored value to land.
        fun await(check: () -> Boolean) { for (i in 0 until 50) { idle(); if (check()) return; Thread.sleep(100) } }
        fun click(label: String) {
            // Matches the label exactly against any of a clickable node's text parts; first()
            // throws when no such row exists, so a renamed row fails here.
            val row = nodes().first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
            // The action is invoked directly instead of dispatching a touch; click's idle then
            // lets the resulting recomposition and posted work run.
            row.config[SemanticsActions.OnClick].action!!.invoke()
            idle()
        }

        // The whole text list is the failure message, so a miss shows what the page actually drew.
        assertTrue(texts().toString(), texts().containsAll(listOf("Automatic refresh", "Guide source", "Download guide", "Channel check", "Never checked")))
        // The guide switch is stored (on by default).
        click("Download guide")
        await { !model.uiState.value.guideToggle }
        assertFalse(model.uiState.value.guideToggle)
        // The time offset opens its picker.
        click("Offset in hours")
        await { model.optionPicker.value != null }
        assertEquals(OptionKind.TIME_SHIFT, model.optionPicker.value?.kind)
        model.onEvent(SettingsEvent.DismissOption)
        // The guide address opens the text dialog (SettingsComposables kind 0).
        click("Guide source")
        // No await here: the text dialog state is checked right after the click's idle.
        assertEquals(SettingKind.EPG_URL, model.uiState.value.textDialog?.kind)
        model.onEvent(SettingsEvent.DismissText)
        // Idling after the dismiss lets the recomposition that removes the dialog run before the
        // next click searches the nodes.
        idle()
        // Checking channels asks which playlists (the scope dialog, kind 9); "All playlists" checks them all and closes it.
        click("Channel check")
        await { model.uiState.value.showHealthDialog }
        assertTrue(model.uiState.value.showHealthDialog)
        model.onEvent(SettingsEvent.CheckHealth(null))
        // The dialog's closing is read from healthDialog, a separate flow from the
        // showHealthDialog flag checked before the event.
        await { model.healthDialog.value == null }
        assertNull(model.healthDialog.value)

        // The activity is destroyed before the store is cleared, which cancels the view model's
        // scope; the final idle drains work posted by both.
        controller.pause().stop().destroy()
        owner.viewModelStore.clear()
        idle()
    }
}
