/*
 * Renders the settings screen with no category opened, so the category list shows, and checks it
 * through the unmerged semantics tree. It looks for the test tags of the top area and several
 * category rows, and for summary texts built from settings. It then checks that invoking a row's
 * click action moves the view model to that category. The view model comes from a store owner
 * backed by the app's factory, and that owner is also provided to the composition, so the click
 * lands on the instance the test reads.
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings screen on the container's view model: the category list with its summaries, and a category row opening its page. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @Test
    fun categoryListShowsSummariesAndARowOpensItsPage() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore = ViewModelStore()
            override val defaultViewModelProviderFactory: ViewModelProvider.Factory =
                AppViewModelFactory(activity.application, ViewModelProvider.NewInstanceFactory())
        }
        // No openCategory call here, so the screen starts on the category list.
        val model = ViewModelProvider(owner)[SettingsViewModel::class.java]
        val none = object : Refresher { override fun invoke(): Any? = Unit }
        activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                BribevikTheme { SettingsScreenKt.settingsScreen(none, none, none, none, none, model, Composer.wrap(currentComposer), 0) }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { nodes += node; node.children.forEach(::walk) }
        // The unmerged root is used because the merged tree folds merged children into their
        // clickable ancestors, hiding the children's own tags and texts.
        walk(find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // Only nodes with a tag contribute; containsAll ignores extra tags and their order.
        val tags = nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        assertTrue(tags.toString(), tags.containsAll(listOf("settings_top", "settings_cat_PLAYER", "settings_cat_BACKUP", "settings_cat_ABOUT")))
        // A node with several text parts becomes one string, so a summary matches only as the full
        // text of a single node.
        val texts = nodes.mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } }
        // The player row's summary: buffer, time-shift minutes, audio delay and language, from the stored settings.
        assertTrue(texts.toString(), texts.contains("Normal \u00b7 10 min \u00b7 No delay \u00b7 Default"))
        // The About row's summary: the app's version (the manifest's versionName).
        assertTrue(texts.toString(), texts.contains("1.0"))

        // The category is asserted with no looper idle in between, so the change to BACKUP happens
        // inside the click action itself.
        nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == "settings_cat_BACKUP" }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(SettingsCategory.BACKUP, model.currentCategory())
        // The screen and its view model end with the test (their coroutines stop).
        controller.pause().stop().destroy()
        // Clearing the store after the activity is destroyed cancels the view model's scope; the
        // final idle runs what was posted during teardown.
        owner.viewModelStore.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
