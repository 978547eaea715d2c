package unnamed

import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.bribevik.core.database.BribevikDatabase

/** The search screen's query over a playlist the sync stored and indexed (SearchIndexBackfiller's per-item indexing). */
@RunWith(RobolectricTestRunner::class)
class SearchDataSourceTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BribevikDatabase::class.java).allowMainThreadQueries().build()

    @After fun close() = db.close()

    @Test
    fun typedWordsFindChannelsAndMoviesByPrefix() = runBlocking {
        val channels = arrayListOf(
            ChannelEntity(1, 10, 1, "News One", null, null, "a", false, 0, null, 1, 0, null, null),
            ChannelEntity(1, 11, 2, "Sports Max", null, null, "a", false, 0, null, 2, 0, null, null),
        )
        val movies = arrayListOf(VodMovieEntity(1, 20, "New Moon", null, "mp4", null, 2009, null, "m", 1, 0, null,
            null, null, null, null, null, null, null))
        for (c in channels) VodSql.exec(db, "INSERT INTO live_channels (playlistId, streamId, name, categoryId, hasCatchUp, catchUpDays, sortOrder, hash) VALUES (1, ?, ?, 'a', 0, 0, ?, 0)",
            c.streamId(), c.name(), c.streamId())
        VodSql.exec(db, "INSERT INTO vod_movies (playlistId, streamId, title, containerExtension, categoryId, sortOrder, hash) VALUES (1, 20, 'New Moon', 'mp4', 'm', 1, 0)")
        val index = SearchIndexBackfiller(db, db.channelDao(), db.cacheRepository(), db.vodMovieDao(), db.playCountDao(), db.serviceHub(),
            db.vodRecentDao(), db.playlistDao())
        index.indexLiveItems(1, channels)
        index.indexMovieItems(1, movies)

        val source = SearchDataSource(SearchRepository(db.channelDao()))
        fun scope(query: String) = SearchScope(1, SearchFilter(5, 1, emptyList()), query)
        val hits = source.search(scope("new"))
        assertEquals(listOf("News One"), hits.channels.map { it.name() })
        assertEquals(listOf("New Moon"), hits.movies.map { it.title })
        // Index syntax typed by the user is taken literally; a query of no words finds nothing.
        assertEquals(listOf("Sports Max"), source.search(scope("sport\"s (")).channels.map { it.name() })
        assertEquals(SearchResult(), source.search(scope(" -* ")))
    }
}
