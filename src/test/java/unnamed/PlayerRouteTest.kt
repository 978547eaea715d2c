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
        val app = ApplicationProvider.getApplicationContext<BribevikApplication>()
        val config = Configuration.Builder(app.workManagerConfiguration).setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor()).build()
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
        val playlist = runBlocking { (app.container.playlistCache.get() as PlaylistCache).addXtreamPlaylist("demo", "demo", null, AddPlaylistFixture.base, "Demo") }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        lateinit var nav: NavHostController
        activity.setContent { BribevikTheme { nav = rememberNavController(); AppNavHost(GuideRoute, nav) } }
        shadowOf(Looper.getMainLooper()).idle()
        ValueLambda(NavController(nav), 4.toByte()).invoke(101L, playlist, null)

        val playback = app.container.playbackController.get() as PlaybackController
        val texts = mutableListOf<String>()
        var played = false
        val deadline = System.currentTimeMillis() + 30_000
        while (!(played && "World News 24" in texts) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(2)
            val player = playback.player
            played = played || (player != null && player.playbackState == Player.STATE_READY && player.isPlaying)
            texts.clear()
            fun walk(node: SemanticsNode) {
                node.config.getOrNull(SemanticsProperties.Text)?.let { t -> texts += t.joinToString(" ") { it.text } }
                node.children.forEach(::walk)
            }
            fun find(view: View): RootForTest? = view as? RootForTest
                ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            find(activity.window.decorView)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        }
        val route = nav.currentBackStackEntry?.destination?.route
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        playback.resetState()
        assertTrue("route $route", route?.contains("NavRequest") == true)
        assertTrue("texts $texts", played && "World News 24" in texts)
    }

    /** A movie played on the player route keeps its position when the route is left (the view model cleared). */
    @Test
    fun leavingAMovieSavesItsPosition() = runBlocking {
        val (vm, pl, store) = movieRoute()
        vm.open(NavRequest(1001, null, pl, true))
        waitFor { vm.ready && vm.playerController.player?.isPlaying == true }
        assertEquals("The Long Chase", vm.titleState.value)
        vm.setPlaying(false)
        vm.seekTo(1_000L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        store.clear()
        val vod = ApplicationProvider.getApplicationContext<BribevikApplication>().container.vodRepository.get() as VodRepository
        var saved: PlaybackProgress? = null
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
        assertNull(vm.pendingSeekState.value)
        assertTrue(vm.playerController.player!!.currentPosition >= 2_000L)
        store.clear()
    }

    /** The container's player view model over a stored Xtream playlist with the stand-in's movie 1001. */
    private fun movieRoute(): Triple<PlayerViewModel, Long, ViewModelStore> {
        val c = ApplicationProvider.getApplicationContext<BribevikApplication>().container
        val db = c.database.get() as BribevikDatabase
        val base = AddPlaylistFixture.base
        (c.playlistCache.get() as PlaylistCache).indexState.add(RequestCounter.key(base))
        val login = Json.encodeToString(XtreamCredentials.serializer(), XtreamCredentials(listOf(base), "demo", "demo"))
        val cipher = c.contentResolver.get() as ContentResolverWrapper
        val pl = runBlocking { db.playlistDao().insert(PlaylistEntity("Demo", "XTREAM", cipher.encode(login.encodeToByteArray()), null, "ts", 0, true, 0L)) as Long }
        runBlocking { db.vodMovieDao().upsertMovies(pl, listOf(VodMovieEntity(pl, 1001, "The Long Chase", null, "mp4", 7.4, 2021, 1000L, "10", 0, 1))) }
        val store = ViewModelStore()
        val vm = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PlayerViewModel(c) as T
        })[PlayerViewModel::class.java]
        return Triple(vm, pl, store)
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(2)
        }
    }
}
