/*
 * Runs the channel health check through the real application container under Robolectric.
 * playlist() seeds playlist 7 in the app's database and cache and points its channels at a
 * MockWebServer. settingsModel() replaces WorkManager with a synchronous test instance that uses
 * the app's configuration, so it must run before anything enqueues work. Most tests then poll:
 * idle the main looper, test a condition, sleep, all within a bounded number of passes. After the
 * loop the asserts report whatever state was reached, so a stuck run fails instead of hanging.
 * Other tests call StreamHealthChecker directly or read the player's health flows and screen.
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
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.Headers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.bribevik.app.BribevikApplication
import tv.bribevik.core.database.BribevikDatabase

/**
 * The channel health check on the app's container: Settings' "check now" enqueues
 * ChannelHealthWorker (the app's worker factory) for the playlist, which checks the active
 * profile's favourite and recent channels against a server where one stream answers and one is
 * gone; and a second run while one runs is skipped.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelHealthTest {
    /**
     * Robolectric creates the application per test, so the container and its database start empty
     * for each test.
     */
    private val app = ApplicationProvider.getApplicationContext<BribevikApplication>()
    private val server = MockWebServer()
    /**
     * The container hands out lazy, loosely typed services; the casts give the tests the concrete
     * classes.
     */
    private val settings = app.container.settings.get() as SettingsRepository
    private val checker = app.container.streamHealthChecker.get() as StreamHealthChecker

    /**
     * Each test that starts the server gets a new one, and it is closed here.
     */
    @After fun close() = server.close()

    /** Playlist 7 with channels 1 (favourite of profile 3), 2 (recent) and 3 (neither); profile 3 active. */
    private fun playlist(answer: (RecordedRequest) -> MockResponse) = runBlocking {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start()
        val sql = (app.container.database.get() as BribevikDatabase).openHelper.writableDatabase
        sql.execSQL("INSERT INTO playlists (id, name, type, encryptedCredentials, userAgent, liveOutputFormat, preferredServerIndex, usesCleartext, createdAt, lastSyncedAt) VALUES (7, 'Home', 'M3U', x'00', NULL, 'ts', 0, 1, 0, NULL)")
        (app.container.playlistCache.get() as PlaylistCache).entriesById[7L] = PlaylistRecord(7L, listOf(server.url("/list.m3u").toString()), "", "", null, "ts", 0, null)
        val channels: ChannelUrlSource = app.container.cacheRepository()
        channels.upsert((1L..3L).map { id ->
            ChannelEntity(7L, id, id.toInt(), "Channel $id", null, null, "1", false, 0, null, id.toInt(), id, server.url(if (id == 1L) "/ok.ts" else "/gone$id.ts").toString(), null)
        })
        sql.execSQL("INSERT INTO favorites (playlistId, streamId, profileId, sortOrder, addedAt) VALUES (7, 1, 3, 0, 0)")
        sql.execSQL("INSERT INTO recent_channels (playlistId, streamId, profileId, watchedAt) VALUES (7, 2, 3, 0)")
        settings.setActivePlaylistAndProfile(7L, 3L)
    }

    private fun settingsModel(): SettingsViewModel {
        // WorkManager as the app configures it (its worker factory), run on the test thread.
        val config = Configuration.Builder(app.workManagerConfiguration)
            .setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor()).build()
        // Once the delegate is set, WorkManager.getInstance returns the test implementation. Its
        // executors run work on the calling thread, so the app's worker factory runs
        // ChannelHealthWorker synchronously.
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
        val c = app.container
        // The SettingsController is passed several times because it fills more than one
        // constructor role.
        val controller = SettingsController(app, settings, c.playlistSyncScheduler.get() as PlaylistSyncScheduler)
        return SettingsViewModel(
            app, controller, controller, c.sessionRepository.get() as SessionRepository, c.updateInstaller.get() as UpdateInstaller,
            c.liveSyncRepository.get() as LiveSyncRepository, controller, settings, c.syncRepository.get() as SyncRepository, controller,
            AppScope(), checker, AppScope(),
        )
    }

    @Test
    fun checkNowRecordsEachChannelAndTheSummary() = runBlocking {
        // Only /ok.ts answers, with a 206 video response; every other path gets 404. So channel 1
        // is expected to pass and channel 2 to fail.
        playlist { request ->
            if (request.url.encodedPath == "/ok.ts") MockResponse(206, Headers.headersOf("Content-Type", "video/mp2t"), "ts-bytes")
            else MockResponse(404, Headers.headersOf(), "")
        }
        val model = settingsModel()

        // The health row's summary, as the screen collects it; the scope dialog's choice checks playlist 7.
        val screen = model.viewModelScope.launch { model.uiState.collect() }
        model.onEvent(SettingsEvent.CheckHealth(7L))
        val work = WorkManager.getInstance(app)
        val name = ChannelHealthScheduler.workName(7L)
        // Up to 200 passes of 50 ms, about 10 s. The loop waits for the unique work to finish and
        // for the summary to show both checked channels.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (work.getWorkInfosForUniqueWork(name).get().single().state.isFinished && model.uiState.value.healthSummary?.channelCount == 2) break
            Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfosForUniqueWork(name).get().single().state)
        val rows = checker.settingsRepository
        assertEquals("OK", (rows.get(7L, 1L) as ChannelHealthEntity).status)
        // After one failed probe, channel 2 has failCount 1 and is already marked DEAD.
        assertEquals(1, (rows.get(7L, 2L) as ChannelHealthEntity).failCount)
        assertEquals("DEAD", (rows.get(7L, 2L) as ChannelHealthEntity).status)
        // Channel 3 is neither a favourite nor a recent, so it gets no health row.
        assertNull(rows.get(7L, 3L))
        assertEquals(1 to 1, rows.healthCounts(7L).let { it.healthy to it.dead })
        // The summary names the playlist row's name as the account, and the dialog stays closed
        // after a run.
        assertEquals(listOf(2, false, "Home"), model.uiState.value.let { listOf(it.healthSummary?.channelCount, it.showHealthDialog, it.healthSummary?.accountName) })
        screen.cancel()
    }

    /** Auto health after sync: the stand-in playlist (streams 302 and 402 gone) is checked once synced; a fresh profile checks its channels. */
    @Test
    fun autoHealthChecksAPlaylistOnceSynced() = runBlocking {
        settingsModel()
        settings.setAutoHealth(true)
        // The application's job that watches for finished syncs; it is cancelled before the
        // asserts so it doesn't outlive the test.
        val watch = app.autoHealthAfterSync
        // Adds an Xtream playlist on the fixture's server. Enabling auto health before this line
        // is what makes the sync that follows trigger a check.
        val id = (app.container.playlistCache.get() as PlaylistCache).addXtreamPlaylist("demo", "demo", null, AddPlaylistFixture.base, "Demo")
        var counts = checker.settingsRepository.healthCounts(id)
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            counts = checker.settingsRepository.healthCounts(id)
            // The loop stops once all twelve checked channels have a health row, after at most 200
            // passes of 50 ms.
            if (counts.healthy + counts.dead == 12) break
            Thread.sleep(50)
        }
        watch.cancel()
        assertEquals(10 to 2, counts.healthy to counts.dead)
    }

    @Test
    fun autoHealthKeepsADailyCheckPerPlaylistWhileOn() = runBlocking {
        playlist { MockResponse(404, Headers.headersOf(), "") }
        val model = settingsModel()
        val name = ChannelHealthScheduler.autoWorkName(7L)
        val work = WorkManager.getInstance(app)
        // Turning auto health on both stores the setting and enqueues unique periodic work named
        // by autoWorkName for playlist 7.
        model.setAutoHealth(true)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (work.getWorkInfosForUniqueWork(name).get().isNotEmpty()) break
            Thread.sleep(20)
        }
        assertEquals(true, settings.autoHealth.first())
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork(name).get().single().state)
        model.setAutoHealth(false)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Turning it off cancels the unique work instead of deleting it, so its info stays,
            // with state CANCELLED.
            if (work.getWorkInfosForUniqueWork(name).get().single().state == WorkInfo.State.CANCELLED) break
            Thread.sleep(20)
        }
        assertEquals(WorkInfo.State.CANCELLED, work.getWorkInfosForUniqueWork(name).get().single().state)
    }

    /** A stream server that doesn't answer within the probe's 8 s counts as timed out. */
    @Test
    fun aSilentStreamTimesOut() = runBlocking {
        // ServerSocket(0) binds a free local port and never writes a reply, so the probe waits
        // until its own timeout.
        ServerSocket(0).use { silent ->
            val probe = PlaylistHolder(13).getValue("http://127.0.0.1:${silent.localPort}/live.ts", null)
            // The probe returns a NetworkResult.Error with timedOut set rather than throwing.
            assertEquals(true, (probe as NetworkResult.Error).timedOut)
        }
    }

    @Test
    fun aSecondRunWhileOneRunsIsSkipped() = runBlocking {
        // Every response waits on this latch for up to 5 s, which keeps the first run busy inside
        // its probes while the second call is made.
        val release = CountDownLatch(1)
        playlist { request ->
            release.await(5, TimeUnit.SECONDS)
            MockResponse(if (request.url.encodedPath == "/ok.ts") 200 else 410, Headers.headersOf(), "x")
        }
        val first = async(Dispatchers.IO) { checker.runExclusive(7L, 3L) }
        // A request reaching the server shows that the first run has started probing.
        while (server.requestCount == 0) Thread.sleep(10)

        // The overlapping call returns at once with zero counts and ALREADY_RUNNING, without
        // probing anything.
        assertEquals(HealthCheckSummary(0, 0, false, HealthCheckStatus.ALREADY_RUNNING), checker.runExclusive(7L, 3L))
        release.countDown()
        // Once released, the first run completes with one healthy and one dead channel: 200 for
        // /ok.ts and 410 for the other path.
        assertEquals(HealthCheckSummary(1, 1, true, HealthCheckStatus.COMPLETED), first.await())
        // Only the first run's two probes ever reached the server.
        assertEquals(2, server.requestCount)
    }

    /** The player's view of the playing channel's last check (ChannelHealthCoroutine kinds 0 and 1). */
    @Test
    fun thePlayingChannelShowsItsLastCheck() = runBlocking {
        val sql = (app.container.database.get() as BribevikDatabase).openHelper.writableDatabase
        // A DEAD row for stream 2 of playlist 7, checked at 5000 with failCount 2, inserted
        // without running any check.
        sql.execSQL("INSERT INTO channel_health (playlistId, streamId, status, checkedAt, failCount) VALUES (7, 2, 'DEAD', 5000, 2)")
        val player = PlayerViewModel(app.container)
        // A flow that never emits the expected value fails after 10 s instead of blocking the
        // test.
        withTimeout(10_000) {
            // While no channel is playing, channelHealth emits false.
            assertEquals(false, player.channelHealth.first())
            player.currentMediaState.value = ChannelId(1L, 7L, 2L, "Channel 2")
            assertEquals(StatusEnum.DEAD, player.channelHealth.first())
            assertEquals(5000L, player.lastHealthCheck.first())
            player.currentMediaState.value = ChannelId(3L, 7L, 3L, "Channel 3")
            // Channel 3 has no health row, so its status reads as UNKNOWN.
            assertEquals(StatusEnum.UNKNOWN, player.channelHealth.first())
            player.isVodMode = true
            // In VOD mode the last-check time is null, even though the current media is a live
            // channel.
            assertNull(player.lastHealthCheck.first())
        }
    }

    /** The player screen marks the playing channel that failed its last check. */
    @Test
    fun thePlayerMarksADeadChannel() {
        val sql = (app.container.database.get() as BribevikDatabase).openHelper.writableDatabase
        // checkedAt is the current time, so the screen's relative age reads "Just now".
        sql.execSQL("INSERT INTO channel_health (playlistId, streamId, status, checkedAt, failCount) VALUES (7, 2, 'DEAD', ${System.currentTimeMillis()}, 1)")
        val player = PlayerViewModel(app.container)
        player.currentMediaState.value = ChannelId(1L, 7L, 2L, "Channel 2")
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent { BribevikTheme { PlayerScreen(player) {} } }
        // Depth-first search of the view tree for the first view implementing RootForTest, which
        // is the Compose root that owns the semantics tree.
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val texts = mutableListOf<String>()
        // Gathers the text of every node in the unmerged semantics tree, joining multi-part texts
        // with spaces.
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.let { t -> texts += t.joinToString(" ") { it.text } }
            node.children.forEach(::walk)
        }
        val mark = "No answer at the last channel check (Just now)"
        // Each pass advances the main looper by 100 ms so the screen can load the channel's health
        // and recompose. There are up to 100 passes.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            texts.clear()
            walk(find(controller.get().window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            if (mark in texts) break
            Thread.sleep(20)
        }
        // The activity is torn down before the assert. The assert message then lists every text
        // found, which shows what the screen rendered if the mark is missing.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts.toString(), mark in texts)
    }
}
