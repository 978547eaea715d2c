/*
 * End-to-end search test. A local HTTP server serves an M3U playlist and its XMLTV guide, and
 * WorkManager runs the app's PlaylistSyncWorker synchronously to store and index them. A
 * SearchViewModel from AppViewModelFactory then searches the result. The test checks each result
 * kind, that the query carries into a new view model, that a programme opens its dialog and stores
 * a reminder, and how query text with index syntax is handled. queryRules checks QueryUtils' word
 * splitting, phrase quoting and ranking on their own.
 */
package unnamed

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.bribevik.app.BribevikApplication
import tv.bribevik.core.data.sync.PlaylistSyncWorker
import tv.bribevik.core.database.BribevikDatabase

/**
 * Search over a stand-in playlist synced by the app's PlaylistSyncWorker (its titles indexed by
 * the sync, its guide's programmes by the EPG step): each kind is found, the programme opens with
 * its reminder, the query survives a new view model.
 */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Context>() as BribevikApplication

    /**
     * Polls up to 300 times, 20 ms apart (about six seconds), idling the main looper on each pass.
     * It returns silently on timeout, so the assertions that follow report any failure.
     */
    private fun await(what: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return
            Thread.sleep(20)
        }
    }

    /**
     * Binds port 0 so the system picks a free port. base is a lambda because the URLs need that
     * port, which is known only once the server exists.
     */
    private fun serve(base: () -> String): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // XMLTV-style stamps in UTC, with the zone offset after the time.
        val time = SimpleDateFormat("yyyyMMddHHmmss Z").apply { timeZone = TimeZone.getTimeZone("UTC") }
        val now = System.currentTimeMillis()
        // Bodies are lambdas, so base() runs on each request, after the port is known. The
        // playlist's url-tvg points at the guide, and the channel's tvg-id moon.tv matches the
        // guide channel. The guide's one programme runs one to two hours from now, so it has not
        // ended when it is indexed.
        val bodies = mapOf(
            "/list.m3u" to { "#EXTM3U url-tvg=\"${base()}/epg.xml\"\n#EXTINF:-1 tvg-id=\"moon.tv\" group-title=\"News\",Moon News\n${base()}/live/1.ts\n" +
                "#EXTINF:-1 group-title=\"Films\",Moon Film\n${base()}/movie/900.mkv\n" },
            "/epg.xml" to { "<tv><channel id=\"moon.tv\"><display-name>Moon</display-name></channel><programme start=\"${time.format(Date(now + 3_600_000))}\" " +
                "stop=\"${time.format(Date(now + 7_200_000))}\" channel=\"moon.tv\"><title>Moon Landing</title></programme></tv>" },
        )
        bodies.forEach { (path, body) ->
            createContext(path) { ex -> val b = body().toByteArray(); ex.sendResponseHeaders(200, b.size.toLong()); ex.responseBody.use { it.write(b) } }
        }
        start()
    }

    private fun model() = AppViewModelFactory(app, ViewModelProvider.NewInstanceFactory()).create(SearchViewModel::class.java, CreationExtras.Empty)

    @Test
    fun syncedPlaylistIsFoundByKindAndAProgrammeOpensWithItsReminder() = runBlocking {
        lateinit var server: HttpServer
        // lateinit lets the lambda refer to the server it is passed to. The lambda runs only on
        // requests, after the assignment.
        server = serve { "http://127.0.0.1:${server.address.port}" }
        try {
            val config = Configuration.Builder(app.workManagerConfiguration).setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor()).build()
            // A WorkManager delegate with synchronous executors, so enqueued work runs inline
            // instead of on background threads.
            WorkManagerImpl.setDelegate(TestWorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
            val c = app.container
            val id = (c.playlistCache.get() as PlaylistCache).addM3uPlaylist("Test", null, "http://127.0.0.1:${server.address.port}/list.m3u")
            val request = OneTimeWorkRequest.Builder(PlaylistSyncWorker::class.java).setInputData(Data.Builder().putLong("playlist_id", id).build()).build()
            val workManager = WorkManager.getInstance(app)
            // Unique work named after the playlist id. REPLACE cancels any earlier work under that
            // name.
            workManager.enqueueUniqueWork("sync-live-$id", ExistingWorkPolicy.REPLACE, request)
            // Waits until the single work item under that name reaches a finished state, whether
            // succeeded, failed or cancelled.
            await { workManager.getWorkInfosForUniqueWork("sync-live-$id").get().single().state.isFinished }
            // An M3U playlist has no series: one stored and indexed as the series sync does.
            val db = c.database.get() as BribevikDatabase
            VodSql.exec(db, "INSERT INTO vod_series (playlistId, seriesId, title, sortOrder, hash) VALUES ($id, 30, 'Moon Saga', 1, 0)")
            (c.searchIndexBackfiller.get() as SearchIndexBackfiller).indexSeriesItems(id, arrayListOf(SeriesEntity(id, 30, "Moon Saga", null, null, null, null, null, null, null, null, null, 1, 0, null, null)))
            val settings = c.settings.get() as SettingsRepository
            settings.setActivePlaylistAndProfile(id, 0L)

            val model = model()
            // A collector keeps running, so searchFlow, which the asserts read by value, keeps
            // updating.
            model.viewModelScope.launch { model.searchFlow.collect {} }
            model.setQuery("moo")
            // Waits until both the programme hits and the series hits are present before all four
            // lists are read at once.
            await { model.searchFlow.value.results.programmes.isNotEmpty() && model.searchFlow.value.results.series.isNotEmpty() }
            val results = model.searchFlow.value.results
            assertEquals(listOf("Moon News"), results.channels.map { it.name })
            assertEquals(listOf("Moon Film"), results.movies.map { it.title })
            assertEquals(listOf("Moon Saga"), results.series.map { it.title })
            // "moo" matches one "Moon" title of each kind as a word prefix.
            assertEquals(listOf("Moon Landing"), results.programmes.map { it.candidate.title })
            // A new view model (the screen recreated) starts from the saved query.
            assertEquals("moo", model().queryState.value)

            // The programme opens its dialog; the toggle stores its reminder.
            model.openProgramme(results.programmes.single())
            await { model.openProgramme.value != null }
            assertEquals("Moon Landing", model.openProgramme.value!!.program.title)
            assertEquals(false, model.reminderSet.value)
            model.onToggleReminder()
            await { model.reminderSet.value }
            val hit = results.programmes.single().candidate
            // The reminder is looked up by playlist id, the hit's movie id and its stream id.
            assertTrue(model.reminders.hasReminder(id, hit.movie.id, hit.streamId).first())
            model.onDialogDismiss()
            assertNull(model.openProgramme.value)

            // Index syntax typed by the user is taken as words; text of no words runs no search.
            model.setQuery("News\" (*")
            // The quotes, the parenthesis and the '*' are dropped, leaving "news". It matches the
            // channel but not "Moon Film", so the movie list empties.
            await { model.searchFlow.value.results.movies.isEmpty() }
            assertEquals(listOf("Moon News"), model.searchFlow.value.results.channels.map { it.name })
            model.setQuery("zzz")
            // Also waiting on the query keeps a state left from the previous query from being
            // taken as this one's result.
            await { model.searchFlow.value.query == "zzz" && model.searchFlow.value.results.isEmpty }
            assertTrue(model.searchFlow.value.results.isEmpty)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun queryRules() {
        // Words only, lower-cased: quotes, '*', '-', parentheses and operators never reach MATCH.
        assertEquals(listOf("sport", "s", "or"), QueryUtils.queryWords("Sport\"s (OR -*"))
        // Text with no word characters gives null rather than an empty list.
        assertNull(QueryUtils.queryWords(" -* \"() "))
        // The words are lower-cased, joined with spaces and wrapped in double quotes as one
        // phrase, so "Moon-News" becomes "moon news" in quotes.
        assertEquals("\"moon news\"", QueryUtils.rawQuery("Moon-News"))
        // Ranking: the whole title, then titles starting with it, then titles holding every word.
        val ranked = QueryUtils.rank("moon", listOf("moon*"), listOf("Blue Moon", "Moonlight", "Moon", "Sun"))
        // "Moon" equals the query, "Moonlight" starts with it and "Blue Moon" holds the word.
        // "Sun" matches none of these and goes last.
        assertEquals(listOf("Moon", "Moonlight", "Blue Moon", "Sun"), ranked)
    }
}
