/*
 * Drives the Live screen inside a Robolectric activity over the application's own container
 * database and settings. The test seeds one playlist, a live category, two channels and one recent
 * entry, makes that playlist active, then composes the screen with a callback that records what it
 * plays. Every check reads the unmerged Compose semantics tree. idle drains the main looper and
 * forces a layout, root finds the Compose host view, texts flattens the text values, and clickable
 * picks the deepest clickable node by text prefix. Actions are invoked straight through semantics
 * actions, and await polls a condition between steps.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.bribevik.app.BribevikApplication
import tv.bribevik.core.database.BribevikDatabase

/**
 * The Live screen (LiveScreenKt.LiveScreen) on the app's view model and a synced playlist: the
 * category column lists All channels and the provider's category, the channel column its
 * channels, and clicking a channel plays it (onPlayChannel(stream id, playlist id)); clicking
 * Recent lists the recent channels, a long press on it asks to clear them.
 */
@RunWith(RobolectricTestRunner::class)
class LiveScreenTest {
    /**
     * The application object whose container supplies the database and settings repository that
     * the test seeds before composing.
     */
    private val app = ApplicationProvider.getApplicationContext<BribevikApplication>()

    @Test
    fun browsesAndPlaysAChannel() {
        val db = app.container.database.get() as BribevikDatabase
        runBlocking {
            // All seed rows go in one transactional block. The category id g1 ties both channels
            // to World News, and the recent row points at stream 7, News One, so the Recent list
            // holds exactly one channel.
            DbTransactions.performSuspending(db, false, true) { c: SQLiteConnection ->
                c.execSQL("INSERT INTO playlists (id, name, type, encryptedCredentials, liveOutputFormat, preferredServerIndex, usesCleartext, createdAt) VALUES (1, 'Home', 'M3U', X'00', 'ts', 0, 0, 1)")
                c.execSQL("INSERT INTO categories (playlistId, type, categoryId, name, sortOrder, isAdult, hash) VALUES (1, 'live', 'g1', 'World News', 0, 0, 0)")
                c.execSQL("INSERT INTO live_channels (playlistId, streamId, name, epgChannelId, categoryId, hasCatchUp, catchUpDays, sortOrder, hash) VALUES (1, 7, 'News One', 'news', 'g1', 0, 0, 0, 0)")
                // sortOrder 1 places Sport One after News One, which has sortOrder 0.
                c.execSQL("INSERT INTO live_channels (playlistId, streamId, name, epgChannelId, categoryId, hasCatchUp, catchUpDays, sortOrder, hash) VALUES (1, 8, 'Sport One', 'sport', 'g1', 0, 0, 1, 0)")
                // The recent row is for profile 0, the profile that is made active next, so it
                // counts for the Live screen.
                c.execSQL("INSERT INTO recent_channels (playlistId, streamId, profileId, watchedAt) VALUES (1, 7, 0, 1)")
            }
            (app.container.settings.get() as SettingsRepository).setActivePlaylistAndProfile(1L, 0L)
        }
        // Every (streamId, playlistId) pair passed to the callback is recorded, and the final
        // assertion expects exactly one.
        val played = mutableListOf<Pair<Any?, Any?>>()
        // The same recorder fills two of LiveScreen's callback slots, so a call through either one
        // ends up in played.
        val play = ComposableFunction3 { streamId, playlistId -> played += streamId to playlistId }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            BribevikTheme {
                ContainerViewModels(activity) {
                    // play goes in the first and third parameters. The trailing 0 and the wrapped
                    // composer are passed through as they are.
                    LiveScreenKt.LiveScreen(play, null, play, null, null, Composer.wrap(currentComposer), 0)
                }
            }
        }
        // Each call first idles and lays out, so the list reflects the latest composition, not a
        // snapshot from earlier.
        val shown = { idle(activity); texts(root(activity).semanticsOwner.unmergedRootSemanticsNode) }
        // Sport One is the last channel in sort order, so seeing it means the channel column has
        // loaded.
        await { "Sport One" in shown() }
        val texts = shown()
        assertTrue("live texts: $texts", "All channels" in texts && "World News" in texts && "News One" in texts)

        // The node's OnClick action is invoked directly, without a touch event. The !! calls throw
        // if no clickable row starts with "Sport One" or if the row has no click action.
        clickable(root(activity).semanticsOwner.unmergedRootSemanticsNode, "Sport One")!!.config[SemanticsActions.OnClick].action!!.invoke()
        await { played.isNotEmpty() }
        // Clicking Recent selects it: the channel column lists the recent channel only (Sport One
        // stays in the focused channel's pane).
        val sportRows = { shown().count { it == "Sport One" } }
        // This count is taken after the play click, so it includes every place Sport One is shown
        // at that moment.
        val before = sportRows()
        clickable(root(activity).semanticsOwner.unmergedRootSemanticsNode, "Recent")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // A drop in Sport One texts means the channel column has switched to the recent list.
        await { sportRows() < before }
        // Exactly one Sport One text goes away, and News One, the only recent channel, stays
        // visible.
        assertTrue("live texts: ${shown()}", sportRows() == before - 1 && "News One" in shown())
        // Recent's long press (CategoryColumnContent's row) asks to clear the recent channels.
        val model = activity.viewModelStore.keys().mapNotNull { activity.viewModelStore[it] as? LiveViewModel }.single()
        // Long-pressing the same Recent row uses the OnLongClick action instead of OnClick.
        clickable(root(activity).semanticsOwner.unmergedRootSemanticsNode, "Recent")!!.config[SemanticsActions.OnLongClick].action!!.invoke()
        // idle runs inside the condition so the long press's effects are processed before each
        // read of the dialog flag.
        await { idle(activity); model.recentDialogVisible.value == true }
        assertEquals(true, model.recentDialogVisible.value)

        // Tearing down and draining the looper before the last check means played holds everything
        // recorded up to destruction.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the Sport One click reached the callback: stream 8 on playlist 1. Neither Recent
        // click played anything.
        assertEquals(listOf<Pair<Any?, Any?>>(8L to 1L), played)
    }

    /**
     * The layout pass is forced after draining the looper so the semantics tree matches the state
     * just processed.
     */
    private fun idle(activity: ComponentActivity) {
        shadowOf(Looper.getMainLooper()).idle()
        root(activity).measureAndLayoutForTest()
    }

    /**
     * Tries up to 200 times with 25 ms between tries, about 5 s in all. It returns quietly even
     * when the condition never holds, so the assertion that follows reports the failure.
     */
    private fun await(done: () -> Boolean) {
        for (attempt in 1..200) {
            if (done()) return
            Thread.sleep(25)
        }
    }

    /**
     * Searches depth-first from the window's decor view for the first view that is a RootForTest.
     * The !! throws if no Compose content has been set.
     */
    private fun root(activity: ComponentActivity): RootForTest {
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)!!
    }

    /**
     * Collects text in pre-order. A node with several Text values contributes one string joined by
     * spaces, and nodes without text contribute nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        listOfNotNull(node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }) + node.children.flatMap(::texts)

    /** The clickable node holding [text] (the channel row). */
    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickable(it, text) }
            ?: node.takeIf { SemanticsActions.OnClick in it.config && texts(it).any { t -> t.startsWith(text) } }
}
