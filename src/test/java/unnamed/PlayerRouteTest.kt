/*
 * Robolectric tests for the player route, driven through the shared application container and a
 * stored Xtream playlist. Each test makes WorkManager run its work synchronously or stores its
 * data directly in the database, then polls. The polling idles the main looper in 10 ms steps
 * until a condition holds or a deadline passes. Checks that no view is needed for work on a
 * PlayerViewModel built in a private ViewModelStore, and clearing that store plays the part of
 * leaving the route. The container's playback controller is shared between tests.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.Player
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import java.time.Duration
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import tv.bribevik.core.database.BribevikDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.bribevik.app.BribevikApplication

/** The guide route's play callback (ValueLambda 4) opens the player route, which plays the stand-in server's channel. */
@RunWith(RobolectricTestRunner::class)
class PlayerRouteTest {
    @Test
    fun guideChannelOpensThePlayerAndPlays() {
        // The workers get a synchronous executor and task executor, so the playlist sync queued by
        // addXtreamPlaylist runs on the calling thread and not in the background.
        val app = ApplicationProvider.getApplicationContext<BribevikApplication>()
        val config = Configuration.Builder(app.workManagerConfiguration).setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor()).build()
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
        // The returned playlist id is passed to the play callback below.
        val playlist = runBlocking { (app.container.playlistCache.get() as PlaylistCache).addXtreamPlaylist("demo", "demo", null, AddPlaylistFixture.base, "Demo") }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        lateinit var nav: NavHostController
        activity.setContent { BribevikTheme { nav = rememberNavController(); AppNavHost(GuideRoute, nav) } }
        // Idles the main looper so the composition and the nav graph exist before the callback
        // navigates.
        shadowOf(Looper.getMainLooper()).idle()
        ValueLambda(NavController(nav), 4.toByte()).invoke(101L, playlist, null)

        // Read from the shared container, so this is the same controller the player route drives.
        val playback = app.container.playbackController.get() as PlaybackController
        val texts = mutableListOf<String>()
        var played = false
        // The loop ends once playback has been seen and the channel name is on screen, or after 30
        // seconds. On timeout, the assertions below fail and show what was collected.
        val deadline = System.currentTimeMillis() + 30_000
        while (!(played && "World News 24" in texts) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(2)
            val player = playback.player
            // Once set, played stays true, so a player that is ready and playing at any single
            // pass is enough.
            played = played || (player != null && player.playbackState == Player.STATE_READY && player.isPlaying)
            // Texts is rebuilt on every pass, so the final check only sees what the screen shows
            // now.
            texts.clear()
            fun walk(node: SemanticsNode) {
                node.config.getOrNull(SemanticsProperties.Text)?.let { t -> texts += t.joinToString(" ") { it.text } }
                node.children.forEach(::walk)
            }
            // Walks the view tree depth first and returns the first view that is a Compose
            // RootForTest, or null if there is none.
            fun find(view: View): RootForTest? = view as? RootForTest
                ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            find(activity.window.decorView)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        }
        // Read before the activity is destroyed, while the back stack still exists.
        val route = nav.currentBackStackEntry?.destination?.route
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // Clears the shared controller's state after the activity is gone and the looper is
        // drained, so this test's player does not carry over to other tests.
        playback.resetState()
        // The player route's destination name contains NavRequest.
        assertTrue("route $route", route?.contains("NavRequest") == true)
        assertTrue("texts $texts", played && "World News 24" in texts)
    }

    /** With instant zap on, the next channel waits prepared on the muted prebuffer player and zapping to it swaps that player in. */
    @Test
    fun instantZapSwapsInThePrebufferedNextChannel() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<BribevikApplication>()
        val c = app.container
        val config = Configuration.Builder(app.workManagerConfiguration).setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor()).build()
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
        val playlist = (c.playlistCache.get() as PlaylistCache).addXtreamPlaylist("demo", "demo", null, AddPlaylistFixture.base, "Demo")
        (c.settings.get() as SettingsRepository).setInstantZap(true)
        // The next channel is prepared only once the playlist's sync has stored it.
        val channels = c.channelRepository.get() as ChannelRepository
        // Polls until the sync has stored program 101 and its channel can be found, since the next
        // channel is only prepared after that.
        waitFor { runBlocking { channels.fetchProgram(playlist, 101L)?.let { channels.findChannel(it, null, true) } } != null }
        val (vm, store) = playerRoute(c)
        val playback = c.playbackController.get() as PlaybackController
        try {
            vm.open(NavRequest(101, null, playlist))
            // The prebuffer player only appears after open has loaded the channel, so the test
            // waits for it.
            waitFor { playback.cachedPlayer != null }
            val prebuffered = playback.cachedPlayer
            // The prebuffered player is muted (volume 0) while it waits.
            assertEquals(0f, prebuffered!!.volume)
            vm.zap(true)
            // Compares identity, so the zap must hand over the same player object and not build a
            // new one.
            waitFor { playback.player === prebuffered }
            assertTrue(playback.player === prebuffered && prebuffered.volume == 1f)
        } finally {
            // Clears the view model even when an assertion fails.
            store.clear()
        }
    }

    /** A movie played on the player route keeps its position when the route is left (the view model cleared). */
    @Test
    fun leavingAMovieSavesItsPosition() = runBlocking {
        val (vm, pl, store) = movieRoute()
        vm.open(NavRequest(1001, null, pl, true))
        waitFor { vm.ready && vm.playerController.player?.isPlaying == true }
        assertEquals("The Long Chase", vm.titleState.value)
        vm.setPlaying(false)
        // Pauses first and then seeks, so the saved position is exactly 1000 ms and not a position
        // that moves on during playback.
        vm.seekTo(1_000L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Clearing the store clears the view model, which is the route being left.
        store.clear()
        val vod = ApplicationProvider.getApplicationContext<BribevikApplication>().container.vodRepository.get() as VodRepository
        var saved: PlaybackProgress? = null
        // Polls for the saved progress up to 100 times, 20 ms apart (about 2 seconds), because it
        // may not be stored yet when clear returns.
        for (i in 0 until 100) {
            saved = vod.recordResume(pl, 1001)
            if (saved != null) break
            Thread.sleep(20)
        }
        assertEquals(1_000L, saved?.positionMs)
    }

    /** The movie detail's resume (the nav host's kind 3 request) plays from the saved position, without the player's prompt. */
    @Test
    fun detailsResumePlaysFromTheSavedPosition() = runBlocking {
        val (vm, pl, store) = movieRoute()
        (ApplicationProvider.getApplicationContext<BribevikApplication>().container.vodRepository.get() as VodRepository).syncPlaylistKeys(pl, 1001, 2_000L, 3_000L)
        vm.open(NavRequest(1001, null, pl, true, null, 16))
        waitFor { vm.ready && vm.playerController.player?.isPlaying == true }
        // No pending seek means the player shows no resume prompt.
        assertNull(vm.pendingSeekState.value)
        // At least 2000, because playback starts at the saved position and may already have moved
        // past it.
        assertTrue(vm.playerController.player!!.currentPosition >= 2_000L)
        store.clear()
    }

    /** A playing episode's episodes panel lists its series by season (the playing one selected); a pick plays that episode, and kind 9 the one after it. */
    @Test
    fun theEpisodesPanelPlaysAnotherEpisode() = runBlocking {
        val (vm, pl, store) = movieRoute()
        val c = ApplicationProvider.getApplicationContext<BribevikApplication>().container
        (c.database.get() as BribevikDatabase).playCountDao().savePage(pl, listOf(SeriesItem(3001L, "Harbour Lights", null, 8.1, 2020, "20", 0)), HashIndex(emptyMap()))
        (c.seriesRepository.get() as SeriesRepository).replaceSeriesEpisodes(pl, 3001L)
        vm.open(NavRequest(500101, null, pl, true))
        // Waits until open has worked out that stream 500101 belongs to series 3001.
        waitFor { vm.episodeSeries.value == 3001L }
        vm.openEpisodesPanel()
        waitFor { vm.episodesPanel.value != null }
        val panel = vm.episodesPanel.value!!
        assertEquals("Harbour Lights", panel.title)
        // Compares only the episode ids: season 1 holds 500101 to 500103 and season 2 holds 500201
        // and 500202.
        assertEquals(mapOf(1 to listOf(500101L, 500102L, 500103L), 2 to listOf(500201L, 500202L)), panel.episodesBySeason.mapValues { (_, eps) -> eps.map { it.id } })
        assertEquals(500101L, panel.selectedId)
        // The second episode of season 1, which is 500102.
        vm.playEpisode(panel.episodesBySeason.getValue(1)[1])
        // If there is no item, the uri is null and its toString is "null", so the check is false
        // and does not throw.
        val playing = { vm.playerController.player?.currentMediaItem?.localConfiguration?.uri.toString().endsWith("/500102.mp4") }
        waitFor(playing)
        // Picking an episode closes the panel.
        assertNull(vm.episodesPanel.value)
        assertTrue(playing())
        // Kind 9 plays the playing episode's next one now.
        PlayerActionReference(vm, 9.toByte()).invoke()
        waitFor { vm.playerController.player?.currentMediaItem?.localConfiguration?.uri.toString().endsWith("/500103.mp4") }
        // The request is updated as well, not only the media item.
        assertEquals(500103L, vm.request?.streamId)
        store.clear()
    }

    /** The container's player view model over a stored Xtream playlist with the stand-in's movie 1001. */
    private fun movieRoute(): Triple<PlayerViewModel, Long, ViewModelStore> {
        val c = ApplicationProvider.getApplicationContext<BribevikApplication>().container
        val db = c.database.get() as BribevikDatabase
        val base = AddPlaylistFixture.base
        (c.playlistCache.get() as PlaylistCache).indexState.add(RequestCounter.key(base))
        val login = Json.encodeToString(XtreamCredentials.serializer(), XtreamCredentials(listOf(base), "demo", "demo"))
        // The credentials JSON is stored in the form produced by the container's encode, not as
        // plain text.
        val cipher = c.contentResolver.get() as ContentResolverWrapper
        val pl = runBlocking { db.playlistDao().insert(PlaylistEntity("Demo", "XTREAM", cipher.encode(login.encodeToByteArray()), null, "ts", 0, true, 0L)) as Long }
        // Stores movie 1001 under the new playlist id, so the player can play it and show its
        // title.
        runBlocking { db.vodMovieDao().upsertMovies(pl, listOf(VodMovieEntity(pl, 1001, "The Long Chase", null, "mp4", 7.4, 2021, 1000L, "10", 0, 1))) }
        val (vm, store) = playerRoute(c)
        return Triple(vm, pl, store)
    }

    /** The player route's view model over the container, in its own store. */
    private fun playerRoute(c: ServiceContainer2): Pair<PlayerViewModel, ViewModelStore> {
        val store = ViewModelStore()
        // The factory ignores modelClass and always builds a PlayerViewModel over the container.
        // The store owns the view model until the store is cleared.
        val vm = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PlayerViewModel(c) as T
        })[PlayerViewModel::class.java]
        return vm to store
    }

    /**
     * Gives up silently after 20 seconds, so the assertion that follows is what reports a timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(2)
        }
    }
}
