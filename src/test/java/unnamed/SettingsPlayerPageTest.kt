/*
 * Renders the settings screen on the player category in a Robolectric activity and clicks the
 * low-latency row through its semantics action. It then reads the stored switch straight from the
 * repository's preferences store instead of from UI state. Next it clicks the time-shift row and
 * checks which picker kind opens. The semantics tree is walked once after the first composition,
 * and that one node list serves both clicks. The view model and the composition share one store
 * owner built over the app's factory; teardown destroys the activity and clears the store.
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
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The player page (SettingsPageContent kind 2): toggling the low-latency row stores the switch; the time-shift row opens its picker. */
@RunWith(RobolectricTestRunner::class)
class SettingsPlayerPageTest {
    @Test
    fun lowLatencyRowStoresItsSwitch() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore = ViewModelStore()
            override val defaultViewModelProviderFactory: ViewModelProvider.Factory =
                AppViewModelFactory(activity.application, ViewModelProvider.NewInstanceFactory())
        }
        val model = ViewModelProvider(owner)[SettingsViewModel::class.java]
        // Opened before setContent, so the first frame is the player page.
        model.openCategory(SettingsCategory.PLAYER)
        val none = object : Refresher { override fun invoke(): Any? = Unit }
        activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                BribevikTheme { SettingsScreenKt.settingsScreen(none, none, none, none, none, model, Composer.wrap(currentComposer), 0) }
            }
        }
        // idle() runs only the tasks that are due now; it does not advance the looper clock.
        shadowOf(Looper.getMainLooper()).idle()

        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The root is read once, so both clicks search this single snapshot of the tree.
        val root = find(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { nodes += node; node.children.forEach(::walk) }
        walk(root)
        // Titles are looked up from string resources by the caller, so the match follows the app's
        // strings rather than fixed text.
        fun click(title: String) {
            nodes.first { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null &&
                    n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true
            }.config[SemanticsActions.OnClick].action!!.invoke()
            // Idling after the action lets the click's posted work and recomposition run before
            // the caller checks anything.
            shadowOf(Looper.getMainLooper()).idle()
        }
        click(activity.getString(R.string.settings_low_latency))

        // The key is built from the same name constant the repository uses, so the raw preferences
        // show exactly the value the row wrote.
        val key = booleanPreferencesKey(PageSettings.LOW_LATENCY)
        // The store writes off the main thread: wait for the switch to land.
        var stored: Boolean? = null
        // Up to 50 reads 100 ms apart; an unset key reads as null, so the loop stops on the first
        // written value whatever it is, and the assertion then requires that one click stored
        // true.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            // first() takes the store's current snapshot from its data flow; runBlocking waits for
            // it on the test thread.
            stored = runBlocking { model.repository.dataStore.delegate.data.first()[key] }
            if (stored != null) break
            Thread.sleep(100)
        }
        assertEquals(true, stored)
        // The time-shift row opens its minutes picker.
        click(activity.getString(R.string.settings_timeshift))
        // At most 50 checks with 20 ms sleeps, about one second, since the picker is expected to
        // open quickly.
        for (i in 0 until 50) { if (model.optionPicker.value != null) break; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(OptionKind.REFRESH_MINUTES, model.optionPicker.value?.kind)
        // Teardown mirrors setup: the activity ends first, then clearing the store cancels the
        // view model's coroutines, and a last idle drains what they posted.
        controller.pause().stop().destroy()
        owner.viewModelStore.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
