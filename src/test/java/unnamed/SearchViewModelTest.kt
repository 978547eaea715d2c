package unnamed

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.bribevik.app.BribevikApplication
import tv.bribevik.core.database.BribevikDatabase

/** Searching (SearchViewModel with the container's services) a playlist the sync stored and indexed. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private fun await(what: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun typedQueryFindsSyncedChannelsAndMovies() = runBlocking {
        val c = (ApplicationProvider.getApplicationContext<Context>() as BribevikApplication).container
        val db = c.database.get() as BribevikDatabase
        // Rows as the live and VOD syncs write them, indexed as they index them.
        val channels = arrayListOf(ChannelEntity(1L, 10, 1, "News One", null, null, "a", false, 0, null, 1, 10, null, null),
            ChannelEntity(1L, 11, 2, "Sports Max", null, null, "a", false, 0, null, 2, 11, null, null))
        c.cacheRepository().upsert(channels)
        VodSql.exec(db, "INSERT INTO vod_movies (playlistId, streamId, title, containerExtension, categoryId, sortOrder, hash) VALUES (1, 20, 'New Moon', 'mp4', 'm', 1, 0)")
        val index = c.searchIndexBackfiller.get() as SearchIndexBackfiller
        index.indexLiveItems(1, channels)
        index.indexMovieItems(1, arrayListOf(db.vodMovieDao().getMovie(1, 20)!!))
        val settings = c.settings.get() as SettingsRepository
        settings.setActivePlaylistAndProfile(1L, 0L)

        val holder = c.databaseHolder.get() as DatabaseHolder
        val model = SearchViewModel(settings, holder, SearchDataSource(SearchRepository(db.channelDao())), c.playlistCache.get() as PlaylistCache,
            holder, c.archiveContext.get() as ArchiveContext, c.programGuideCache.get() as ProgramGuideCache)
        val watcher = CoroutineScope(Dispatchers.Main).apply { launch { model.searchFlow.collect {} } }
        settings.put("new", "query")
        await { model.searchFlow.value.results.movies.isNotEmpty() }
        assertEquals("new", model.searchFlow.value.query)
        assertEquals(listOf("News One"), model.searchFlow.value.results.channels.map { it.name() })
        assertEquals(listOf("New Moon"), model.searchFlow.value.results.movies.map { it.title })
        watcher.cancel()

        // Index syntax typed by the user is taken literally; a query of no words runs no search.
        assertEquals("sport* s*", matchQuery("sport\"s ("))
        assertNull(matchQuery(" -* "))
    }
}
