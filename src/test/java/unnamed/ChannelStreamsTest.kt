/*
 * Builds the live-stream services by hand on an in-memory database, a MockWebServer and a Ktor
 * OkHttp client. It covers three paths. The channel resolver asks a portal for a link and keeps
 * the session token. StreamHealthChecker runs over one profile's favourite and recent channels and
 * records a health sync state. The program guide works out now and next from stored EPG rows, with
 * a mapping override taking priority. Fields are rebuilt for each test; the server is started only
 * by tests that use it.
 */
package unnamed

import androidx.room.Room
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.Headers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.bribevik.core.database.BribevikDatabase

/**
 * Live streams of synced playlists, on the container's services built by hand (ServiceFactory
 * cases 3, 46 and 53): a Stalker channel's link from the portal's create_link (one handshake for two
 * links), the health check over a profile's favourites (one stream answers, one is gone), and the
 * guide's now/next from the synced EPG.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelStreamsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, BribevikDatabase::class.java).allowMainThreadQueries().build()
    private val server = MockWebServer()
    private val http = io.ktor.client.HttpClient(OkHttp)
    private val scope = CoroutineScope(Dispatchers.IO)
    private val settings = SettingsRepository(app, DeviceCapabilities(app))
    /**
     * This lazy throws if it is ever resolved. Every dependency given it must therefore stay
     * unused on the paths these tests take.
     */
    private val unused = dagger.Lazy<Any> { error("not used") }
    private val cache = PlaylistCache(
        db.playlistDao(), ContentResolverWrapper(app), XtreamApiClient(ServerConfig(http)), PortalClient(http), RequestCounter(), settings,
        PlaylistSyncScheduler(app, unused, unused, unused, unused, unused, unused, db.playlistDao(), db.vodRecentDao(), NetworkStatus(app), AppCoroutineScope(scope)),
        Any(), PlaylistFileHelper(app), Dispatchers.IO,
    )
    /**
     * Counts handshake requests; the number also becomes the token suffix, so T1 is the first
     * token and T2 the second.
     */
    private var handshakes = 0

    @After fun close() {
        server.close()
        db.close()
    }

    private fun channel(playlistId: Long, id: Long, url: String?) =
        ChannelEntity(playlistId, id, id.toInt(), "Channel $id", null, null, "1", false, 0, null, id.toInt(), id, url, null)

    /**
     * Installs the dispatcher, then starts the server, so every request goes to the test's answer
     * function.
     */
    private fun start(answer: (RecordedRequest) -> MockResponse) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start()
    }

    @Test
    fun stalkerChannelLinkComesFromCreateLink() = runBlocking {
        val json = Headers.headersOf("Content-Type", "application/json")
        // create_link succeeds only with the first token and the channel's expected cmd. Any
        // second handshake would issue T2, and create_link would then return the authorization
        // error.
        start { request ->
            val url = request.url
            when (url.queryParameter("action")) {
                "handshake" -> { handshakes++; MockResponse(200, json, """{"js":{"token":"T$handshakes"}}""") }
                "create_link" -> if (request.headers["Authorization"] == "Bearer T1" && url.queryParameter("cmd") == "ffmpeg http://localhost/ch42") {
                    MockResponse(200, json, """{"js":{"cmd":"ffmpeg http://media.example/stalker/live/42.ts"}}""")
                } else {
                    MockResponse(200, json, """{"js":null,"error":"Authorization failed."}""")
                }
                else -> MockResponse(404, Headers.headersOf(), "")
            }
        }
        // Registers the portal for playlist 901 using the server URL without its trailing slash.
        cache.stalkerById[901L] = StalkerPortal(901L, server.url("/").toString().trimEnd('/'), "00:1A:79:00:00:01", "", "", "Portal")
        val channels: ChannelUrlSource = db.cacheRepository()
        // The channel has no stored URL, so the resolver must get the link from create_link.
        channels.upsert(listOf(channel(901L, 42L, null)))
        val sessions = SessionRepository(db.progressReporter(), settings)
        val locks = SyncRepository(settings, db.catalogRepository(), db.cacheRepository(), sessions, settings, CoroutineErrors(9), scope)
        val resolver = ChannelResolver(cache, PortalClient(http), db.cacheRepository(), db.vodMovieDao(), db.channelHealthDao(), sessions, locks, scope)

        val first = resolver.resolveChannelStream(901L, 42L)
        val second = resolver.resolveChannelStream(901L, 42L)
        assertEquals("http://media.example/stalker/live/42.ts", first.url)
        assertEquals(first.url, second.url)
        // The session token is kept for the portal: one handshake for both links.
        assertEquals(1, handshakes)
    }

    @Test
    fun healthCheckCountsTheProfilesChannels() = runBlocking {
        // Only /ok.ts answers, with 206. /gone.ts gets 404, and /other.ts would too if it were
        // ever requested.
        start { request ->
            when (request.url.encodedPath) {
                "/ok.ts" -> MockResponse(206, Headers.headersOf("Content-Type", "video/mp2t"), "ts-bytes")
                else -> MockResponse(404, Headers.headersOf(), "")
            }
        }
        val sql = db.openHelper.writableDatabase
        sql.execSQL("INSERT INTO playlists (id, name, type, encryptedCredentials, userAgent, liveOutputFormat, preferredServerIndex, usesCleartext, createdAt, lastSyncedAt) VALUES (7, 'Home', 'M3U', x'00', NULL, 'ts', 0, 1, 0, NULL)")
        cache.entriesById[7L] = PlaylistRecord(7L, listOf(server.url("/list.m3u").toString()), "", "", null, "ts", 0, null)
        val channels: ChannelUrlSource = db.cacheRepository()
        channels.upsert(listOf(channel(7L, 1L, server.url("/ok.ts").toString()), channel(7L, 2L, server.url("/gone.ts").toString()), channel(7L, 3L, server.url("/other.ts").toString())))
        // Profile 3's favourite and recent channels are checked; channel 3 is neither.
        sql.execSQL("INSERT INTO favorites (playlistId, streamId, profileId, sortOrder, addedAt) VALUES (7, 1, 3, 0, 0)")
        sql.execSQL("INSERT INTO recent_channels (playlistId, streamId, profileId, watchedAt) VALUES (7, 2, 3, 0)")
        val checker = StreamHealthChecker(
            cache, db.playlistDao(), db.cacheRepository(), DataModule.provideUserDao(db), db.vodFavoritesDao(), db.epgDao(), db.cacheKeys(),
            db.vodRecentDao(), unused, PlaylistHolder(13), CoroutineErrors(9), scope,
        )

        val summary = checker.runExclusive(7L, 3L)
        assertEquals(HealthCheckSummary(1, 1, true, HealthCheckStatus.COMPLETED), summary)
        // The run stores a sync-state row under the key "health". In it, itemCount is 1 and
        // lastError holds the dead channel's name.
        val state = db.vodRecentDao().loadPage(7L, "health") as SyncStateEntity
        assertEquals(1, state.itemCount)
        assertEquals("Channel 2", state.lastError)
        // Two requests: channel 3, which is neither a favourite nor a recent of profile 3, is
        // never probed.
        assertEquals(2, server.requestCount)
    }

    @Test
    fun guideShowsNowAndNextOfTheSyncedEpg() = runBlocking {
        val channels: ChannelUrlSource = db.cacheRepository()
        // Channel 8 of playlist 4 has its own guide id, but an override replaces it.
        channels.upsert(listOf(ChannelEntity(4L, 8L, 8, "News", null, "news.own", "1", false, 0, null, 8, 8L, null, null)))
        val sql = db.openHelper.writableDatabase
        // The mapping override wins over the channel's own EPG id.
        sql.execSQL("INSERT INTO epg_mapping_overrides (playlistId, streamId, epgChannelId) VALUES (4, 8, 'news.uk')")
        // Guide rows are stored in epoch seconds, so now is computed in seconds as well.
        val now = System.currentTimeMillis() / 1000L
        // Relative to now: "Earlier" runs from -3600 to -600, "Headlines" from -600 to +1200, and
        // "Weather" from +1200 to +3000. Only "Headlines" contains now, and "Weather" is the next
        // one to start.
        for ((start, title) in listOf(now - 3600 to "Earlier", now - 600 to "Headlines", now + 1200 to "Weather")) {
            sql.execSQL(
                "INSERT INTO epg_programmes (playlistId, epgChannelId, startEpochSec, endEpochSec, title, description, category, hash) VALUES (4, 'news.uk', ?, ?, ?, NULL, NULL, 0)",
                arrayOf<Any>(start, if (title == "Earlier") now - 600 else start + 1800, title),
            )
        }
        val sessions = SessionRepository(db.progressReporter(), settings)
        val scheduler = PlaylistSyncScheduler(app, unused, unused, unused, unused, unused, unused, db.playlistDao(), db.vodRecentDao(), NetworkStatus(app), AppCoroutineScope(scope))
        val archive = ArchiveContext(db.serviceHub(), db.cacheRepository(), db.vodRecentDao(), scheduler, ArchiveStore(app, db.programmeCleanerHolder(), scope), sessions, settings, scope)
        val guide = ProgramGuideCache(cache, archive, XtreamApiClient(ServerConfig(http)), cache, unused, scope)

        // The guide resolves the channel's guide id through the override and reads the programmes
        // around now.
        val epg = guide.fetchPrograms(4L, 8L)!!
        assertEquals("Headlines", epg.now?.title)
        assertEquals("Weather", epg.next?.title)
        // The first fetch raises the guide's version to 1, and the result is kept in the cache for
        // later reads.
        assertEquals(1L, guide.version.value)
        assertEquals("Headlines", guide.getCachedEntry(4L, 8L)?.now?.title)
    }
}
