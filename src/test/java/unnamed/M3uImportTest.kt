/*
 * Serves an M3U playlist from a local JDK HttpServer, downloads it with OkHttp, and runs it
 * through the import steps: parse, split entries into channels and movies, replace credentials in
 * URLs with placeholders, hash each row, and write only rows whose hash changed. Each HashIndex is
 * seeded from the stored hashes, so repeating the import writes nothing, and a change to one URL
 * rewrites just that channel. Categories come from every group title, in order of first
 * appearance.
 */
package unnamed

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.bribevik.core.database.BribevikDatabase

/**
 * The M3U import step of PlaylistSyncer (PlaylistSyncer itself waits for PlaylistCache): a playlist
 * served over HTTP is parsed, mapped to channels, movies and categories, and stored; a second
 * import of the same playlist writes nothing.
 */
@RunWith(RobolectricTestRunner::class)
class M3uImportTest {
    /**
     * Two live entries and one movie entry. The base is filled in so every URL points back at the
     * test server.
     */
    private fun playlist(base: String) = """
        #EXTM3U url-tvg="$base/epg.xml"
        #EXTINF:-1 tvg-id="news.uk" tvg-logo="$base/logo/news.png" group-title="News" tvg-chno="7",News One
        $base/live/alice/s3cret/101.ts
        #EXTINF:-1 tvg-id="sport.uk" group-title="Sport" catchup-days="3",Sport One
        $base/live/alice/s3cret/102.ts
        #EXTINF:-1 group-title="Films",A Film
        $base/movie/alice/s3cret/900.mkv
    """.trimIndent()

    /** One import: the changed channels and movies are written, as PlaylistSyncer.importFile does. */
    private suspend fun import(db: BribevikDatabase, text: String, credentials: Credentials): Pair<Int, Int> {
        val channelStore: ChannelUrlSource = db.cacheRepository()
        val movieStore: MovieDispatchers = db.vodMovieDao()
        // Maps stored id to stored hash. markSeen decides whether a row is written, and the later
        // assertions show it passes only new ids and changed hashes.
        val channels = HashIndex(channelStore.hashes(1L).associate { it.id to it.hash })
        val movies = HashIndex(movieStore.hashes(1L).associate { it.id to it.hash })
        val channelRows = ArrayList<ChannelEntity>()
        val movieRows = ArrayList<VodMovieEntity>()
        // A LinkedHashSet drops repeated group titles and keeps first-seen order, and that order
        // becomes each category's sort index.
        val groups = LinkedHashSet<String>()
        // Channels and movies keep separate running indexes, each passed to its own mapper call.
        var channelIndex = 0
        var movieIndex = 0
        for (entry in M3uParser.parse(text.lineSequence()).entries) {
            // The group is recorded before the movie check, so the movie's Films group also
            // becomes a live category, which makes three.
            entry.groupTitle?.let(groups::add)
            if (!EntryKind.isMovie(entry)) {
                val mapped = M3uMapper.toChannel(entry, channelIndex++)
                val url = StreamUrls.applyCredentials(mapped.url, credentials)
                // The hash covers both the mapped content and the placeholder URL, so a change to
                // the URL alone still changes the hash.
                val hash = ContentHash.of(mapped.channel) xor ContentHash.of("m3u-url", url)
                if (channels.markSeen(mapped.channel.id, hash)) {
                    // The stored URL is the placeholder form, not the raw URL that still carries
                    // the credentials.
                    channelRows.add(EntityMapper.toChannelEntity(mapped.channel, 1L).copy(url = url))
                }
            } else {
                val mapped = M3uMapper.toMovie(entry, movieIndex++)
                val url = StreamUrls.applyCredentials(mapped.url, credentials)
                val hash = ContentHash.of(mapped.movie) xor ContentHash.of("m3u-url", url)
                if (movies.markSeen(mapped.movie.id, hash)) {
                    movieRows.add(EntityMapper.toMovieEntity(mapped.movie, 1L).copy(url = url))
                }
            }
        }
        // Nothing is upserted when every hash matched.
        if (channelRows.isNotEmpty()) channelStore.upsert(channelRows)
        if (movieRows.isNotEmpty()) movieStore.upsert(movieRows)
        (db.catalogRepository() as CategoryDao).upsert(groups.mapIndexed { i, name ->
            EntityMapper.toCategoryEntity(Category(M3uMapper.categoryId(name), name, null, i), 1L, "live")
        })
        // Returns how many channel rows and movie rows were written, not how many entries were
        // parsed.
        return channelRows.size to movieRows.size
    }

    @Test
    fun aServedPlaylistLandsInTheDatabase() = runBlocking {
        // Port 0 makes the server bind a free port, which is read back into base.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val base = "http://127.0.0.1:${server.address.port}"
        server.createContext("/get.php") { exchange ->
            val body = playlist(base).toByteArray()
            exchange.responseHeaders.add("Content-Type", "audio/x-mpegurl")
            // The content length is the exact byte count of the body.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), BribevikDatabase::class.java)
            .allowMainThreadQueries().build()
        try {
            // parseCredentials reads the credentials from this query string, and the third
            // credential field comes out empty.
            val url = "$base/get.php?username=alice&password=s3cret&type=m3u_plus"
            // A synchronous call is enough here because the test already blocks inside
            // runBlocking.
            val text = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body.string() }
            val credentials = StreamUrls.parseCredentials(url)
            assertEquals(Credentials("alice", "s3cret", ""), credentials)

            // The first import writes both channels and the one movie.
            assertEquals(2 to 1, import(db, text, credentials))
            val channelStore: ChannelUrlSource = db.cacheRepository()
            val stored = channelStore.matchRows(1L, channelStore.ids(1L))
            assertEquals(setOf("News One", "Sport One"), stored.map { it.name }.toSet())
            // tvg-chno becomes the channel number, and tvg-id becomes the EPG channel id.
            assertEquals(7, stored.first { it.name == "News One" }.number)
            assertEquals("news.uk", stored.first { it.name == "News One" }.epgChannelId)
            assertEquals(M3uMapper.categoryId("Sport"), stored.first { it.name == "Sport One" }.categoryId)
            assertEquals(1, (db.vodMovieDao() as MovieDispatchers).hashes(1L).size)
            // Three live categories: News, Sport and Films.
            assertEquals(3, (db.catalogRepository() as CategoryDao).hashes(1L, "live").size)
            // The secrets stay with the playlist: stored stream URLs carry placeholders.
            assertEquals(
                "$base/live/{m3u-user}/{m3u-password}/101.ts",
                StreamUrls.applyCredentials("$base/live/alice/s3cret/101.ts", credentials),
            )

            // Same playlist again: every hash matches, nothing is written.
            assertEquals(0 to 0, import(db, text, credentials))
            // A changed URL alone rewrites that channel under the same id.
            assertEquals(1 to 0, import(db, text.replace("101.ts", "101.m3u8"), credentials))
            // Still two ids: the changed channel is replaced in place and no new row is added.
            assertEquals(2, channelStore.ids(1L).size)
        } finally {
            // The database is closed and the server stopped with no grace delay, even when an
            // assertion fails.
            db.close()
            server.stop(0)
        }
    }
}
