/*
 * Checks the live-channel search against the search index, with per-profile hiding and category
 * locks applied. Rows go straight into a Room database through exec. SearchRepository over the
 * channel DAO then answers searchLiveChannels for the query "news" under several SearchFilter
 * values. All three channels match by title, so what comes back depends only on the hidden row,
 * the locked category and the filter.
 */
package unnamed

import androidx.room.Room
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.bribevik.core.database.BribevikDatabase

/** The search screen's live search: index hits, minus hidden channels and locked categories unless unlocked. */
@RunWith(RobolectricTestRunner::class)
class SearchResultsLoaderTest {
    /**
     * A named, file-backed database rather than an in-memory one. It is closed after each test.
     */
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), BribevikDatabase::class.java, "bribevik.db").build()

    @After
    fun close() = db.close()

    /**
     * Runs one statement inside DbTransactions.performSuspending. Arguments bind by position
     * starting at 1: a String binds as text, and anything else is cast to Number and bound as a
     * long, so an argument of another type throws ClassCastException.
     */
    private suspend fun exec(sql: String, vararg args: Any) = DbTransactions.performSuspending(db, false, true) { c: Any ->
        (c as SQLiteConnection).prepare(sql).use { s ->
            args.forEachIndexed { i, a -> if (a is String) s.bindText(i + 1, a) else s.bindLong(i + 1, (a as Number).toLong()) }
            // step() executes the insert; its result is not read.
            s.step()
        }
    }

    @Test
    fun liveSearchDropsHiddenChannelsAndLockedCategoriesUnlessUnlocked() = runBlocking {
        // Each triple is (streamId, name, categoryId). The stream id is also the sortOrder and, as
        // text, the index refKey that ties a hit back to its channel.
        for ((id, name, category) in listOf(Triple(10L, "News One", "a"), Triple(11L, "News Two", "b"), Triple(12L, "News Three", "a"))) {
            exec("INSERT INTO live_channels (playlistId, streamId, name, categoryId, hasCatchUp, catchUpDays, sortOrder, hash) VALUES (?, ?, ?, ?, 0, 0, ?, 0)", 1, id, name, category, id)
            exec("INSERT INTO search_index (kind, playlistId, refKey, title) VALUES ('LIVE', ?, ?, ?)", 1, id.toString(), name)
        }
        // Hides channel 12, News Three, for profile 5 on playlist 1. No unlock flag brings it
        // back.
        exec("INSERT INTO hidden_channels (playlistId, profileId, streamId) VALUES (?, ?, ?)", 1, 5, 12)
        exec("INSERT INTO locked_categories (profileId, playlistId, type, categoryId) VALUES (?, ?, 'live', ?)", 5, 1, "b")
        val repository = SearchRepository(db.channelDao())

        suspend fun names(filter: SearchFilter) =
            searchLiveChannels(filter, repository, 1)("news").map { (it as ChannelEntity).name }.sorted()

        // With 0 as the second argument, News Two (locked category b) and the hidden News Three
        // both drop, leaving only News One.
        assertEquals(listOf("News One"), names(SearchFilter(5, 0, emptyList())))
        // With 1 as the second argument, the locked category's News Two returns, but the hidden
        // News Three still stays out.
        assertEquals(listOf("News One", "News Two"), names(SearchFilter(5, 1, emptyList())))
        // Restricted to category b: its one channel shows only when unlocked.
        assertEquals(emptyList<String>(), names(SearchFilter(5, 0, listOf("b"))))
        assertEquals(listOf("News Two"), names(SearchFilter(5, 1, listOf("b"))))
    }
}
