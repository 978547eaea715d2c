/*
 * Drives the search screen's composable inside a Robolectric activity through its semantics tree.
 * A channel is stored, indexed and its playlist made active first, so the SearchViewModel built by
 * AppViewModelFactory finds it. Queries are typed through SetText actions and results are clicked
 * through OnClick actions. A programme dialog is then opened by setting the view model's state
 * directly. Results arrive asynchronously, so every node lookup polls: it idles the main looper,
 * walks the semantics tree again and sleeps briefly until the tagged node appears.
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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tv.bribevik.app.BribevikApplication

/** The search screen: a typed query lists the indexed channel, which plays when opened; no hit shows the empty text. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    @Test
    fun typedQueryListsAChannelThatPlays() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val c = (activity.application as BribevikApplication).container
        // The channel is on playlist 1 with stream id 10, which is the id the click must hand back
        // as the played ChannelSummary.
        val channels = arrayListOf(ChannelEntity(1L, 10, 1, "News One", null, null, "a", false, 0, null, 1, 10, null, null))
        // Blocks until the store, the index and the settings writes finish, so the view model
        // created next reads them from its first query.
        runBlocking {
            c.cacheRepository().upsert(channels)
            (c.searchIndexBackfiller.get() as SearchIndexBackfiller).indexLiveItems(1, channels)
            (c.settings.get() as SettingsRepository).setActivePlaylistAndProfile(1L, 0L)
        }
        val vm = AppViewModelFactory(activity, ViewModelProvider.NewInstanceFactory()).create(SearchViewModel::class.java, CreationExtras.Empty)
        var played: ChannelSummary? = null
        // Only the first callback is captured; it records what the screen asks to play.
        activity.setContent { BribevikTheme { SearchContent({ played = it }, {}, {}, {}, vm) } }

        // Depth-first search of the view hierarchy for the Compose root that exposes the semantics
        // owner. It returns null when no view is a RootForTest.
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Polls up to 100 times, about 30 ms apart, and rebuilds the node list on each pass
        // because recomposition replaces nodes. It returns null if the tag never appears, and the
        // callers' !! turns that into a failure.
        fun node(tag: String): SemanticsNode? {
            for (attempt in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                val nodes = mutableListOf<SemanticsNode>()
                fun walk(n: SemanticsNode) { nodes += n; n.children.forEach(::walk) }
                walk(find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
                nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }?.let { return it }
                Thread.sleep(30)
            }
            return null
        }
        // Typing "new" must match "News One" before a search_result node exists to click.
        node("search_query")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("new"))
        node("search_result")!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(10L, played?.id)
        // A query that matches nothing must replace the result list with the empty-state node.
        node("search_query")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("zzz"))
        assertEquals(true, node("search_empty") != null)
        // A programme result's dialog (the guide's ProgramDialogContent): its list button toggles the reminder.
        vm.openProgramme.value = ProgramSelection(ChannelId(10, 1, 10, "News One", key = "news"), ProgrammeInfo("Late News", null, null, System.currentTimeMillis() + 3_600_000, System.currentTimeMillis() + 7_200_000), true)
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog has its own window, so its semantics root comes from the latest dialog's
        // decor view, not the activity's.
        val dialog = find(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
        fun isAdd(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Add to my list"
        // Of the clickable nodes whose subtree holds the "Add to my list" text, the last in
        // pre-order is taken. This favours the innermost clickable over any clickable container
        // around it.
        walk(dialog).last { it.config.getOrNull(SemanticsActions.OnClick) != null && walk(it).any(::isAdd) }.config[SemanticsActions.OnClick].action!!.invoke()
        // The toggle sets reminderSet asynchronously, so the loop polls for up to about three
        // seconds before the assert.
        for (attempt in 0 until 100) { shadowOf(Looper.getMainLooper()).idle(); if (vm.reminderSet.value) break; Thread.sleep(30) }
        assertEquals(true, vm.reminderSet.value)
        // Destroying the activity and idling once more lets pending main-thread work finish inside
        // this test.
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
