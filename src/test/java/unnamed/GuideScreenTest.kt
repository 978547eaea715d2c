/*
 * Renders the real guide screen in a Robolectric activity against a database seeded with one
 * playlist, one channel and one programme. It then polls the semantics tree until the programme's
 * title appears. root() finds the Compose host view in the window, and texts() collects every text
 * on screen from its unmerged semantics nodes. Before asserting, the activity is torn down and the
 * main looper drained.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.bribevik.app.BribevikApplication
import tv.bribevik.core.database.BribevikDatabase

/** The guide screen (GuideScreenKt.GuideScreen) on the app's view model and a synced playlist with a programme. */
@RunWith(RobolectricTestRunner::class)
class GuideScreenTest {
    private val app = ApplicationProvider.getApplicationContext<BribevikApplication>()

    @Test
    fun showsTheChannelsAndTheirProgrammes() {
        val db = app.container.database.get() as BribevikDatabase
        // Epoch seconds one hour from now, so the programme is upcoming rather than already over.
        val start = (System.currentTimeMillis() + 3_600_000L) / 1000L
        runBlocking {
            // Raw inserts use the fixed id 1 so that the programme and the active selection below
            // can refer to the playlist; the channel's epgChannelId 'news' links it to the
            // programme.
            DbTransactions.performSuspending(db, false, true) { c: SQLiteConnection ->
                c.execSQL("INSERT INTO playlists (id, name, type, encryptedCredentials, liveOutputFormat, preferredServerIndex, usesCleartext, createdAt) VALUES (1, 'Home', 'M3U', X'00', 'ts', 0, 0, 1)")
                c.execSQL("INSERT INTO live_channels (playlistId, streamId, name, epgChannelId, categoryId, hasCatchUp, catchUpDays, sortOrder, hash) VALUES (1, 7, 'News One', 'news', 'g1', 0, 0, 0, 0)")
            }
            val store: DispatcherSet = db.serviceHub()
            // The programme is one hour long and uses the same epgChannelId as the channel row.
            store.upsertProgrammes(listOf(EpgProgrammeEntity(1L, "news", start, start + 3600, "Evening News", null, null, 0L)))
            (app.container.settings.get() as SettingsRepository).setActivePlaylistAndProfile(1L, 0L)
        }
        // Both callbacks do nothing, because the test only reads what the screen shows.
        val play = ChannelHandler { _, _ -> Unit }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            BribevikTheme {
                ContainerViewModels(activity) {
                    GuideScreenKt.GuideScreen(play, play, null, Composer.wrap(currentComposer), 0)
                }
            }
        }
        var texts = emptyList<String>()
        // Runs up to 200 rounds of 25 ms each, about five seconds.
        for (attempt in 1..200) {
            // Frames (recomposition, then the rows' measure) come on the advancing clock.
            shadowOf(Looper.getMainLooper()).idle()
            // Forcing measure and layout puts newly composed rows into the semantics tree before
            // it is read.
            root(activity).measureAndLayoutForTest()
            texts = texts(activity)
            if ("Evening News" in texts) break
            Thread.sleep(25)
        }
        // The screen's clocks run until the composition ends with the activity. Its disposal
        // leaves work queued on Compose's process-wide AndroidUiDispatcher.Main (the cancelled
        // effects' resumptions, a frame); run it now, or Robolectric's looper reset drops the
        // posted messages and the dispatcher, still marked as scheduled, never runs again in this
        // JVM (later tests' compositions then show nothing).
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // The texts are those gathered before teardown, and the message lists all of them so a
        // failure shows what did render.
        assertTrue("guide texts: $texts", "News One" in texts && "Evening News" in texts && "Previous day" in texts)
    }

    private fun root(activity: ComponentActivity): RootForTest {
        // Depth-first search through the window's view tree that returns the first view that is a
        // RootForTest.
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Throws if no Compose view is attached to the window.
        return find(activity.window.decorView)!!
    }

    private fun texts(activity: ComponentActivity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            // A node may hold several text pieces, which are joined with spaces into one entry.
            node.config.getOrNull(SemanticsProperties.Text)?.let { t -> texts += t.joinToString(" ") { it.text } }
            node.children.forEach(::walk)
        }
        // The unmerged tree keeps each text on its own node instead of folding children into their
        // parent.
        walk(root(activity).semanticsOwner.unmergedRootSemanticsNode)
        return texts
    }
}
