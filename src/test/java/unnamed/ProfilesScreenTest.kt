package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.bribevik.core.database.BribevikDatabase

/** The profiles screen: the add dialog (ComposeLambda kind 7)'s name and kids toggle store a kids profile; delete asks to confirm. */
@RunWith(RobolectricTestRunner::class)
class ProfilesScreenTest {
    @Test
    fun addDialogStoresKidsProfile() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val db = Room.inMemoryDatabaseBuilder(activity, BribevikDatabase::class.java).allowMainThreadQueries().build()
        val settings = SettingsRepository(activity, DeviceCapabilities(activity))
        val session = SessionRepository(db.progressReporter(), settings)
        val locks = SyncRepository(db.E(), db.catalogRepository(), db.cacheRepository(), session, settings, CoroutineErrors(9.toByte()), CoroutineScope(Dispatchers.IO))
        val vm = ProfilesViewModel(db, session, settings, PinManager(settings, locks))
        activity.setContent { BribevikTheme { ProfilesScreen(vm) } }

        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        fun node(tag: String, tries: Int = 100): SemanticsNode {
            shadowOf(Looper.getMainLooper()).idle()
            val nodes = mutableListOf<SemanticsNode>()
            fun walk(n: SemanticsNode) { nodes += n; n.children.forEach(::walk) }
            walk(find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            // A tag, or the label of a button (the clickable node around the text).
            fun has(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == tag } == true || n.children.any(::has)
            // The list follows the view model's flow (collected off the main thread): wait for the node.
            return nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
                ?: nodes.lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && has(it) }
                ?: if (tries > 0) { Thread.sleep(50); node(tag, tries - 1) } else error("no node $tag")
        }
        node("profile_add").config[SemanticsActions.OnClick].action!!.invoke()
        // The name field takes the focus (FocusRequestEffect kind 9), so typing goes to it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertEquals(true, node("text_input").config.getOrNull(SemanticsProperties.Focused))
        node("text_input").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Kim"))
        node(activity.getString(R.string.profiles_kids_off)).config[SemanticsActions.OnClick].action!!.invoke()
        node(activity.getString(R.string.profiles_create)).config[SemanticsActions.OnClick].action!!.invoke()

        fun stored(until: (List<ProfileItem>) -> Boolean): List<ProfileItem> {
            var rows = emptyList<ProfileItem>()
            for (attempt in 0 until 50) {
                shadowOf(Looper.getMainLooper()).idle()
                rows = runBlocking { vm.profiles.first() }
                if (until(rows)) break
                Thread.sleep(50)
            }
            return rows
        }
        val kim = stored { it.isNotEmpty() }
        assertEquals(listOf("Kim" to true), kim.map { it.name to it.isKids })

        // Deleting asks first; the confirmation's delete removes the profile (the last one stays: add another).
        runBlocking { vm.addProfile("Ann", false) }
        stored { it.size == 2 }
        node("profile_edit_${kim[0].id}").config[SemanticsActions.OnClick].action!!.invoke()
        node("profile_delete").config[SemanticsActions.OnClick].action!!.invoke()
        node("profile_delete_confirm").config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("Ann"), stored { it.size == 1 }.map { it.name })
        db.close()
    }
}
