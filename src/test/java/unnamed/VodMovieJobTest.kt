/*
 * Exercises the VodRepository that the application's container builds, on the real database. A
 * playlist row and a movie row are written in the shape the app's own flows store. The first test
 * then checks the Xtream stream URL, the resume and watched bookkeeping, the most-played loader
 * under profile filters and PIN locking. The second test resolves a Stalker movie link through a
 * local MockWebServer whose dispatcher only answers the expected create_link request. Every
 * collaborator is pulled from the container and cast to its class, so the tests go through the
 * same wiring as the app.
 */
package unnamed

import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.Headers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.bribevik.app.BribevikApplication
import tv.bribevik.core.database.BribevikDatabase

/** Playing a synced movie (Xtream, Stalker) through the container's VodRepository: URL, resume point, watched mark, PIN lock. */
@RunWith(RobolectricTestRunner::class)
class VodMovieJobTest {
    // VodRepository as the container builds it (ServiceFactory case 47); the Stalker resolver is ChannelResolver (case 46).
    private val c = (ApplicationProvider.getApplicationContext<Context>() as BribevikApplication).container
    /**
     * The container hands out untyped providers; each cast fixes the class that this test relies
     * on.
     */
    private val db = c.database.get() as BribevikDatabase
    private val repo = c.vodRepository.get() as VodRepository
    private val playlists = c.playlistCache.get() as PlaylistCache
    private val cipher = c.contentResolver.get() as ContentResolverWrapper
    private val settings = c.settings.get() as SettingsRepository
    /**
     * Started only by the Stalker test, after its dispatcher is set.
     */
    private val server = MockWebServer()

    @After fun close() = server.close()

    @Test
    fun playsASyncedMovieAndKeepsItsProgress() = runBlocking {
        // The playlist as the add flow stores it, and a movie as the VOD sync writes it.
        val login = Json.encodeToString(XtreamCredentials.serializer(), XtreamCredentials(listOf("http://127.0.0.1:8080"), "alice", "p w"))
        // The credentials JSON goes through the container's ContentResolverWrapper before storing,
        // and loadMovieEntry has to read it back from there; the returned id is the playlist key
        // used by every call below.
        val pl = db.playlistDao().insert(PlaylistEntity("Demo", "XTREAM", cipher.encode(login.encodeToByteArray()), null, "ts", 0, true, 0L)) as Long
        // Stream 42 has extension "mkv" and category "3"; that category is the one the profile
        // filters and the PIN lock below refer to.
        db.vodMovieDao().upsertMovies(pl, listOf(VodMovieEntity(pl, 42, "Heat", null, "mkv", 8.3, 1995, 1000L, "3", 0, 99)))

        val stream = repo.loadMovieEntry(pl, 42)
        // The URL is built as the first server base, then /movie/, the user name, the password
        // with its space percent-encoded, and the stream id with its extension.
        assertEquals("http://127.0.0.1:8080/movie/alice/p%20w/42.mkv", stream.url)
        assertEquals("mkv", stream.format)
        assertFalse(stream.isHls)

        // Starting playback puts the movie in continue watching; the session counts as one play, once.
        repo.addActiveKey(pl, 42)
        // VodSql.long runs a one-value query with the playlist id bound to its placeholder.
        assertEquals(1L, VodSql.long(db, "SELECT COUNT(*) FROM vod_recents WHERE playlistId = ? AND kind = 'movie' AND itemId = 42", pl))
        // A resume point is kept until the title is 95% played; then it is dropped and the title marked watched.
        repo.syncPlaylistKeys(pl, 42, 600_000, 6_000_000)
        assertEquals(PlaybackProgress(600_000, 6_000_000), repo.recordResume(pl, 42))
        repo.syncPlaylistKeys(pl, 42, 5_700_000, 6_000_000)
        assertNull(repo.recordResume(pl, 42))
        assertEquals(listOf(42L), db.U().watchedIds(pl, 0, "movie", listOf(42L, 43L)))
        assertEquals(1L, VodSql.long(db, "SELECT playCount FROM play_counts WHERE playlistId = ? AND itemId = 42", pl))
        // The movies' most-played row lists it (PlaylistMovieLoader over the play counts).
        val rows = ArrayList<List<MovieItem>>()
        val loader = PlaylistMovieLoader(repo, pl)
        // Each loader call emits one row into rows, so the three calls yield three rows in call
        // order; the last must be empty.
        loader(FlowCollector { rows += it }, ProfileFilter(0, false, emptySet(), 0))
        // A kids profile sees it only when its category is allowed.
        loader(FlowCollector { rows += it }, ProfileFilter(0, true, setOf("3"), 0))
        loader(FlowCollector { rows += it }, ProfileFilter(0, true, setOf("9"), 0))
        assertEquals(listOf(listOf(42L), listOf(42L), emptyList()), rows.map { row -> row.map { it.movie.streamId } })

        // With a PIN set, a title in a locked category yields no URL.
        settings.savePin(SyncRepository.pbkdf2("1234", ByteArray(16)), Base64.encodeToString(ByteArray(16), Base64.NO_WRAP))
        // The lock row is written with raw SQL for profile 0, type 'vod' and category '3', the
        // movie's own category.
        db.openHelper.writableDatabase.execSQL("INSERT INTO locked_categories (profileId, playlistId, type, categoryId) VALUES (0, $pl, 'vod', '3')")
        // assertThrows takes a plain lambda, so the suspend call gets its own runBlocking.
        val locked = assertThrows(IllegalStateException::class.java) { runBlocking { repo.loadMovieEntry(pl, 42) } }
        assertEquals("Title is PIN-locked", locked.message)
    }

    @Test
    fun stalkerMovieLinkComesFromTheVodCreateLink() = runBlocking {
        val json = Headers.headersOf("Content-Type", "application/json")
        // Routes on the action query parameter. The handshake returns a token. create_link returns
        // a link only for type=vod with exactly the cmd checked here, and any other create_link
        // gets a null js. Other actions get 404, so the test passes only if the repository sends
        // that request.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.url.queryParameter("action")) {
                "handshake" -> MockResponse(200, json, """{"js":{"token":"T1"}}""")
                "create_link" -> if (request.url.queryParameter("type") == "vod" && request.url.queryParameter("cmd") == "ffmpeg http://localhost/vod7") {
                    MockResponse(200, json, """{"js":{"cmd":"ffmpeg http://media.example/stalker/vod/7.mkv?play_token=x"}}""")
                } else MockResponse(200, json, """{"js":null}""")
                else -> MockResponse(404, Headers.headersOf(), "")
            }
        }
        // Started after the dispatcher is set, so every request reaches it.
        server.start()
        // The portal's host is allowed in cleartext, as a stored playlist's host is.
        playlists.indexState.add(RequestCounter.key(server.url("/").toString()))
        // The stored credentials are a single encoded byte; the portal's address and MAC are put
        // in the cache's stalkerById map under the new id on the next line.
        val pl = db.playlistDao().insert(PlaylistEntity("Portal", "STALKER", cipher.encode(ByteArray(1)), null, "ts", 0, true, 0L)) as Long
        // trimEnd leaves the base URL without a trailing slash.
        playlists.stalkerById[pl] = StalkerPortal(pl, server.url("/").toString().trimEnd('/'), "00:1A:79:00:00:01", "", "", "Portal")
        db.vodMovieDao().upsertMovies(pl, listOf(VodMovieEntity(pl, 7, "Alien", null, "mkv", null, 1979, null, "1", 0, 1)))

        val stream = repo.loadMovieEntry(pl, 7)
        // The expected URL is the returned cmd without its "ffmpeg " prefix, and the format comes
        // from the movie row's "mkv".
        assertEquals("http://media.example/stalker/vod/7.mkv?play_token=x", stream.url)
        assertEquals("mkv", stream.format)
    }
}
