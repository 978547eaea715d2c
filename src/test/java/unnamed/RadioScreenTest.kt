/*
 * Adds an Xtream playlist at AddPlaylistFixture.base through the application's PlaylistCache, with
 * WorkManager swapped for a synchronous instance. It then waits until RadioStationRepository emits
 * three stations. One test steps a RadioPlayer through them, reading the playing item's file name
 * and the repository's nowPlaying id. The other composes Header.RadioScreen and polls the
 * semantics tree until the station names appear.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import java.time.Duration
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.bribevik.app.BribevikApplication

/** The radio screen (Header.RadioScreen) of an Xtream playlist added against the stand-in server lists its radio streams. */
@RunWith(RobolectricTestRunner::class)
class RadioScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Context>() as BribevikApplication
    /**
     * A getter, so the repository is fetched from the container on every use rather than held.
     */
    private val radio get() = app.container.radioStationRepository.get() as RadioStationRepository

    /** The demo account added as the add-playlist screen adds it (checked, selected and synced at once): its three stations. */
    private fun addDemo(): List<RadioStationEntity> {
        val config = Configuration.Builder(app.workManagerConfiguration).setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor()).build()
        // Installed before the playlist is added, so work enqueued while adding runs on this
        // synchronous instance.
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
        val cache = app.container.playlistCache.get() as PlaylistCache
        return runBlocking {
            val id = cache.addXtreamPlaylist("demo", "demo", null, AddPlaylistFixture.base, "Demo")
            // first suspends until an emission holds three stations. withTimeout fails the test
            // after 30 s instead of waiting forever.
            withTimeout(30_000) { radio.stations(id).first { it.size == 3 } }
        }
    }

    /** A station plays on the app's player; next and previous follow the station order, wrapping at the ends. */
    @Test
    fun nextAndPreviousFollowTheStationOrder() {
        val stations = addDemo()
        val controller = app.container.playbackController.get() as PlaybackController
        val player = RadioPlayer(app.container)
        // Pairs the file name of the playing URI with nowPlaying; each !! fails the test if
        // nothing is loaded.
        fun playing() = controller.player!!.currentMediaItem!!.localConfiguration!!.uri.lastPathSegment to radio.nowPlaying.value
        runBlocking {
            // The third station, index 2, gives 603.ts and id 603. One step forward wraps to 601,
            // and two steps back go 601 to 603 to 602.
            player.play(stations[2])
            assertEquals("603.ts" to 603L, playing())
            player.step(true, null)
            assertEquals("601.ts" to 601L, playing())
            player.step(false, null)
            player.step(false, null)
            assertEquals("602.ts" to 602L, playing())
        }
        // The controller belongs to the application container, so it is reset once the checks have
        // passed.
        controller.resetState()
    }

    @Test
    fun radioListOfASyncedPlaylistShowsItsStations() {
        addDemo()

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            BribevikTheme {
                ContainerViewModels(activity) {
                    Header.RadioScreen(StationClickHandler { Unit }, null, Composer.wrap(currentComposer), 0)
                }
            }
        }
        val texts = mutableListOf<String>()
        // Up to 100 rounds, each advancing looper time 50 ms and sleeping 50 ms. The texts are
        // rebuilt from scratch each round, and the loop stops once the last station's name shows.
        for (i in 0 until 100) {
            // Frames run as the looper's clock advances; the stations are read on Room's threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts.clear()
            fun walk(node: SemanticsNode) {
                node.config.getOrNull(SemanticsProperties.Text)?.let { t -> texts += t.joinToString(" ") { it.text } }
                node.children.forEach(::walk)
            }
            fun find(view: View): RootForTest? = view as? RootForTest
                ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            walk(find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            if ("Talk Radio" in texts) break
            Thread.sleep(50)
        }
        // The category column (all stations, the Radio category) and the three stations.
        assertTrue(texts.toString(), texts.containsAll(listOf("Categories", "All stations", "Radio", "Jazz Radio", "Classic FM Stand-in", "Talk Radio")))
    }
}
