/*
 * Drives the profiles screen through Compose semantics on a plain ComponentActivity backed by an
 * in-memory Room database. It finds the Compose root by walking the view tree, looks nodes up by
 * test tag or visible text, and invokes their click and set-text actions directly. After each
 * action it polls the view model's profiles flow or the favorites table, because the writes finish
 * off the main thread. The steps depend on their order: the first profile is edited, copied and
 * then deleted, and its copy is the one renamed at the end.
 */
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

/**
 * The profiles screen: the add dialog (ComposeLambda kind 7)'s name and kids toggle store a kids profile; the edit
 * dialog (EditProfileDialogContent) copies it and deletes it after asking, the only profile not.
 */
@RunWith(RobolectricTestRunner::class)
class ProfilesScreenTest {
    @Test
    fun addDialogStoresKidsProfile() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Main-thread queries are allowed because the test reads the flow and runs raw SQL from
        // the test thread.
        val db = Room.inMemoryDatabaseBuilder(activity, BribevikDatabase::class.java).allowMainThreadQueries().build()
        val settings = SettingsRepository(activity, DeviceCapabilities(activity))
        val session = SessionRepository(db.progressReporter(), settings)
        // SyncRepository is used here only to build PinManager.
        val locks = SyncRepository(db.E(), db.catalogRepository(), db.cacheRepository(), session, settings, CoroutineErrors(9.toByte()), CoroutineScope(Dispatchers.IO))
        val vm = ProfilesViewModel(db, session, settings, PinManager(settings, locks))
        activity.setContent { BribevikTheme { ProfilesScreen(vm) } }

        // Depth-first search of the view hierarchy for the first view that is a Compose root,
        // which owns the semantics tree.
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Each call idles the main looper and rebuilds the whole unmerged node list. It retries
        // every 50 ms up to 100 times, about 5 s, then fails naming the tag.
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
                ?: nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == tag } == true }
                ?: if (tries > 0) { Thread.sleep(50); node(tag, tries - 1) } else error("no node $tag")
        }
        // Indexing config throws if the matched node has no OnClick, so a wrong match fails at
        // once.
        node("profile_add").config[SemanticsActions.OnClick].action!!.invoke()
        // The name field takes the focus (FocusRequestEffect kind 9), so typing goes to it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertEquals(true, node("text_input").config.getOrNull(SemanticsProperties.Focused))
        node("text_input").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Kim"))
        // The kids toggle is found by the label it shows while off; clicking it sets the flag
        // before Create stores the profile.
        node(activity.getString(R.string.profiles_kids_off)).config[SemanticsActions.OnClick].action!!.invoke()
        node(activity.getString(R.string.profiles_create)).config[SemanticsActions.OnClick].action!!.invoke()

        // Polls up to 50 times at 50 ms, idling the looper and reading the flow's current value
        // each time. It returns the last rows read even if the condition never held, so the
        // following assertion reports the real state.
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

        fun click(text: String) = node(text).config[SemanticsActions.OnClick].action!!.invoke()
        // The edit dialog (EditProfileDialogContent): the only profile can't be deleted; it says so.
        node("profile_edit_${kim[0].id}").config[SemanticsActions.OnClick].action!!.invoke()
        // Asking to delete the only profile must not delete it; the lookup of the refusal text
        // fails the test if that message never shows.
        click(activity.getString(R.string.profiles_delete))
        node(activity.getString(R.string.profiles_delete_last))
        click(activity.getString(R.string.profiles_edit_cancel))

        // Copy (a kids profile's) names the new one in the add dialog; it takes the kids flag and the favourites.
        db.openHelper.writableDatabase.execSQL("INSERT INTO favorites VALUES (1, 7, ?, 0, 0)", arrayOf(kim[0].id))
        node("profile_edit_${kim[0].id}").config[SemanticsActions.OnClick].action!!.invoke()
        click(activity.getString(R.string.profiles_copy))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        node("text_input").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Lea"))
        click(activity.getString(R.string.profiles_create))
        // last() takes the profile added second, so this relies on the list keeping insertion
        // order.
        val lea = stored { it.size == 2 }.last()
        assertEquals("Lea" to true, lea.name to lea.isKids)
        // Returns the first favourite streamId stored for the copy, or null while the copy has not
        // been written yet.
        fun copied() = db.openHelper.readableDatabase.query("SELECT streamId FROM favorites WHERE profileId = ?", arrayOf(lea.id))
            .use { if (it.moveToFirst()) it.getLong(0) else null }
        // Waits up to about 2.5 s for the copied row; the favourite inserted above for the
        // original has streamId 7.
        for (attempt in 0 until 50) if (copied() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(7L, copied())

        // Delete asks again; Yes deletes the profile.
        node("profile_edit_${kim[0].id}").config[SemanticsActions.OnClick].action!!.invoke()
        click(activity.getString(R.string.profiles_delete))
        // The second confirmation is what deletes, after which only the copy is left.
        click(activity.getString(R.string.profiles_delete_confirm))
        assertEquals(listOf("Lea"), stored { it.size == 1 }.map { it.name })

        // Its kids toggle acts at once; Save renames.
        node("profile_edit_${lea.id}").config[SemanticsActions.OnClick].action!!.invoke()
        // The toggle is found by its on label, and the change is stored without pressing Save.
        click(activity.getString(R.string.profiles_kids_on))
        // The dialog shows the stored flag (a new profile row seeds the name field again).
        node(activity.getString(R.string.profiles_kids_off))
        node("text_input").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Leo"))
        click(activity.getString(R.string.profiles_save))
        // Save changes only the name and keeps the kids flag already stored as false.
        assertEquals(listOf("Leo" to false), stored { it[0].name == "Leo" }.map { it.name to it.isKids })
        db.close()
    }
}
