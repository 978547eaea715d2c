/*
 * Builds SeriesRepository by hand over an in-memory Room database and a MockWebServer that answers
 * one Xtream series-info request. It checks that episodes are fetched only once and that watched
 * marks drive the next-episode and resume choices. It also checks that stream URLs are built from
 * the playlist's server and credentials and that the favourite flag toggles. Collaborators the
 * test does not exercise get lazies that throw if resolved. resumeRule checks
 * PlaybackUtils.resolveResumePoint on plain lists.
 */
package unnamed

import androidx.room.Room
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import okhttp3.Headers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.bribevik.core.database.BribevikDatabase

/** Series episodes fetched once from the server, marked watched, and the next episode chosen (SeriesRepository as ServiceFactory case 48 builds it). */
@RunWith(RobolectricTestRunner::class)
class SeriesRepositoryTest {
    @Test
    fun episodesAreFetchedOnceAndNextUpSkipsWatched() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(context, BribevikDatabase::class.java).allowMainThreadQueries().build()
        val server = MockWebServer()
        // One response is queued: two seasons, episodes 101 and 102 in season 1 and 201 in season
        // 2. Only 102 carries the mkv extension.
        server.enqueue(MockResponse(200, Headers.headersOf("Content-Type", "application/json"),
            """{"seasons":[{"season_number":1},{"season_number":2}],"info":{"plot":"A show"},"episodes":{"1":[{"id":"101","episode_num":1,"title":"Pilot"},
               {"id":"102","episode_num":2,"title":"Two","container_extension":"mkv"}],"2":[{"id":"201","episode_num":1,"title":"Back"}]}}"""))
        server.start()
        val settings = SettingsRepository(context, DeviceCapabilities(context))
        val session = SessionRepository(db.progressReporter(), settings)
        val locks = SyncRepository(db.E(), db.catalogRepository(), db.cacheRepository(), session, settings, CoroutineErrors(9.toByte()), CoroutineScope(Dispatchers.IO))
        val api = XtreamApiClient(ServerConfig(HttpClient(OkHttp)))
        // Any path that resolved one of these lazies would throw, so passing the test also shows
        // the repository never resolves them.
        val unused = dagger.Lazy<Any> { error("no sync here") }
        val scheduler = PlaylistSyncScheduler(context, unused, unused, unused, unused, unused, unused, db.playlistDao(), db.vodRecentDao(),
            NetworkStatus(context), AppCoroutineScope(CoroutineScope(Dispatchers.IO)))
        val cache = PlaylistCache(db.playlistDao(), ContentResolverWrapper(context), api, PortalClient(HttpClient(OkHttp)), RequestCounter(),
            settings, scheduler, Any(), PlaylistFileHelper(context), Dispatchers.IO)
        // The playlist as adding it caches it, and its series list as the series sync writes it.
        cache.entriesById[1L] = PlaylistRecord(1L, listOf(server.url("/").toString()), "u", "p", null, "ts", 0, null)
        db.playCountDao().savePage(1L, listOf(SeriesItem(10L, "Show", null, 8.0, 2020, "c1", 0)), HashIndex(emptyMap()))
        val repo = SeriesRepository(db.playCountDao(), db.channelHealthDao(), db.catalogRepository(), db.vodRecentDao(), db.H(), db.U(),
            cache, api, session, locks, db.lockDao(), scheduler, settings, CoroutineErrors(9.toByte()), db.appSettingsDao(), db.analyticsSink(), db)

        // Called twice; the request count below shows the second call never reached the server.
        repo.replaceSeriesEpisodes(1L, 10L)
        repo.replaceSeriesEpisodes(1L, 10L)
        assertEquals(1, server.requestCount)
        // The plot from the response's info block is stored on the series row.
        assertEquals("A show", db.playCountDao().find(1L, 10L)?.plot)

        // Returns true when it marks episode 101 watched.
        assertTrue(repo.toggleWatched(1L, 101L))
        // With 101 watched, the episode after season 1 episode 1 is 102.
        assertEquals(102L, repo.findNextEpisode(1L, 10L, 1, 0)?.episodeId)
        // Marking season 1 watched changes only the episode not yet watched.
        assertEquals(WatchedUpdate.Changed(1), repo.fetchSeasonEpisodes(1L, 10L, 1, true))
        assertTrue(repo.hasEnoughEpisodes(1L, 10L, 1))
        val resume = repo.findResumePoint(1L, 10L)!!
        // Season 1 is now fully watched, so the resume point is season 2's first episode, 201, as
        // NEXT.
        assertEquals(201L to ResumeKind.NEXT, resume.episode.episodeId to resume.kind)
        // Server base, then series, the user, the password, and the episode id with its container
        // extension, mkv.
        assertEquals("${server.url("/").toString().trimEnd('/')}/series/u/p/102.mkv", repo.resolveStreamUrl(1L, 102L).url)
        // The favourite toggle (vod_favorites through the container's appSettings DAO).
        assertTrue(repo.updateSeriesStatus(1L, 10L))
        assertFalse(repo.updateSeriesStatus(1L, 10L))
        server.close()
        db.close()
    }

    @Test
    fun resumeRule() {
        // Three episodes in play order, with ids 1, 2 and 3.
        val eps = listOf(EpisodePosition(1, 1, 1L), EpisodePosition(1, 2, 2L), EpisodePosition(2, 1, 3L))
        // With no progress and nothing watched, the result is null rather than the first episode.
        assertNull(PlaybackUtils.resolveResumePoint(eps, emptyList(), emptyList()))
        // A begun episode resumes; one played to 95% counts as finished and the next one follows.
        assertEquals(ResumeTarget(eps[1], ResumeKind.RESUME), PlaybackUtils.resolveResumePoint(eps, listOf(ProgressSnapshot(2L, 60_000, 1_200_000)), emptyList()))
        // 1 150 000 of 1 200 000 ms is about 95.8%, past the 95% mark, so episode 2 counts as
        // finished and episode 3 follows as NEXT.
        assertEquals(ResumeTarget(eps[2], ResumeKind.NEXT), PlaybackUtils.resolveResumePoint(eps, listOf(ProgressSnapshot(2L, 1_150_000, 1_200_000)), listOf(WatchedSnapshot(2L, 5))))
        // After the most recently watched episode comes the next unwatched one, wrapping to the start; all watched starts over.
        assertEquals(ResumeTarget(eps[0], ResumeKind.NEXT), PlaybackUtils.resolveResumePoint(eps, emptyList(), listOf(WatchedSnapshot(3L, 9), WatchedSnapshot(2L, 1))))
        // When every episode is watched, play starts over at the first episode as REWATCH.
        assertEquals(ResumeTarget(eps[0], ResumeKind.REWATCH), PlaybackUtils.resolveResumePoint(eps, emptyList(), eps.map { WatchedSnapshot(it.episodeId, 1) }))
    }
}
