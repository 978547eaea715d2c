/*
 * Runs one playlist sync end to end: a local HttpServer on a free port serves an M3U body and the
 * playlist is added through PlaylistCache. A unique one-time PlaylistSyncWorker request then goes
 * to a synchronous WorkManager built from the application's configuration. The test polls the work
 * until it finishes, then reads the stored channels and the "live" counter back through the
 * application container. Every read depends on the playlist id returned by addM3uPlaylist, which
 * also names the unique work.
 */
package unnamed

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.bribevik.app.BribevikApplication
import tv.bribevik.core.data.sync.PlaylistSyncWorker

/**
 * An M3U playlist added through PlaylistCache is synced by PlaylistSyncWorker, built by the
 * app's own worker factory (BribevikApplication's WorkManager configuration, IndexedProvider), from
 * a playlist served over HTTP: its channels land in live_channels and the "live" sync_state row
 * counts them.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistSyncWorkerTest {
    /**
     * Only the first entry carries a tvg-chno, 7, which the test later expects as that channel's
     * number; the second has none.
     */
    private val playlist = """
        #EXTM3U
        #EXTINF:-1 tvg-id="news.uk" group-title="News" tvg-chno="7",News One
        http://127.0.0.1:1/live/101.ts
        #EXTINF:-1 tvg-id="sport.uk" group-title="Sport",Sport One
        http://127.0.0.1:1/live/102.ts
    """.trimIndent()

    @Test
    fun m3uPlaylistSyncsIntoLiveChannels() = runBlocking {
        // Port 0 lets the system pick a free port, which is read back through server.address.port
        // when the URL is built. A backlog of 0 means the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/list.m3u") { exchange ->
            val body = playlist.toByteArray()
            exchange.responseHeaders.add("Content-Type", "audio/x-mpegurl")
            // The length sent in the headers must equal the bytes written, so the body is encoded
            // once before both.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val app = ApplicationProvider.getApplicationContext<Context>() as BribevikApplication
            // WorkManager as the app configures it (its worker factory), run on the test thread.
            val config = Configuration.Builder(app.workManagerConfiguration)
                .setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor()).build()
            // setDelegate replaces the process-wide instance, so WorkManager.getInstance(app)
            // below returns this synchronous one.
            WorkManagerImpl.setDelegate(TestWorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))

            val cache = app.container.playlistCache.get() as PlaylistCache
            val url = "http://127.0.0.1:${server.address.port}/list.m3u"
            // Added as the add-playlist screen adds it (PlaylistImportCoroutine; its periodic sync
            // waits for a network, which the test doesn't report).
            val id = cache.addM3uPlaylist("Test", null, url)
            // The request the scheduler enqueues (enqueueLiveSync), without its network constraint.
            val request = OneTimeWorkRequest.Builder(PlaylistSyncWorker::class.java)
                .setInputData(Data.Builder().putLong("playlist_id", id).build()).build()
            val workManager = WorkManager.getInstance(app)
            // The same unique name is looked up with single() below, so exactly one WorkInfo must
            // exist under it.
            workManager.enqueueUniqueWork("sync-live-$id", ExistingWorkPolicy.KEEP, request)
            // Up to 200 rounds of 50 ms, about 10 s. Idling the main looper runs queued
            // main-thread tasks, and the loop ends as soon as the state is succeeded, failed or
            // cancelled.
            for (i in 0 until 200) {
                shadowOf(Looper.getMainLooper()).idle()
                if (workManager.getWorkInfosForUniqueWork("sync-live-$id").get().single().state.isFinished) break
                Thread.sleep(50)
            }
            // If the loop ran out, an unfinished state fails here instead of the test hanging.
            assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfosForUniqueWork("sync-live-$id").get().single().state)

            val channels: ChannelUrlSource = app.container.cacheRepository()
            // ids(id) lists the playlist's stored channel ids and matchRows turns them into rows,
            // so both entries must have been written.
            val rows = channels.matchRows(id, channels.ids(id))
            assertEquals(setOf("News One", "Sport One"), rows.map { it.name }.toSet())
            assertEquals(7, rows.first { it.name == "News One" }.number)
            // The "live" sync_state row for this playlist must count 2, one per EXTINF entry.
            assertEquals(2, app.container.pageSource().get(id, "live")?.itemCount)
        } finally {
            // A delay of 0 closes the listener at once, whether the test passed or threw.
            server.stop(0)
        }
    }
}
