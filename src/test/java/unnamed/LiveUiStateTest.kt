/*
 * Fills an in-memory database with three channels, live and vod categories, and per-profile
 * groups, favourites, hidden and recent rows. It then takes the first state observeLiveState emits
 * for playlist 1 and profile 5. The assertions pin down which rows are filtered out by type and by
 * profile, and how a hidden channel drops out of the counts.
 */
package unnamed

import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.bribevik.core.database.BribevikDatabase

/** The Live category column LiveViewModel publishes for a playlist and profile (observeLiveState). */
@RunWith(RobolectricTestRunner::class)
class LiveUiStateTest {
    /**
     * Main-thread queries are allowed because runBlocking runs every query on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BribevikDatabase::class.java).allowMainThreadQueries().build()

    @After fun close() = db.close()

    private fun channel(id: Long, number: Int, category: String, catchUp: Boolean) =
        ChannelEntity(1L, id, number, "Channel $id", null, null, category, catchUp, 0, null, number, id, null, null)

    @Test
    fun categoriesGroupsAndCountsOfTheProfile() = runBlocking {
        // Channels 10 and 12 are in news with catch-up; 11 is in sport without catch-up.
        db.cacheRepository().upsert(listOf(channel(10, 1, "news", true), channel(11, 2, "sport", false), channel(12, 3, "news", true)))
        val sql = db.openHelper.writableDatabase
        // News is given sortOrder 0 although it is inserted after Sport, and the vod Films row
        // must be left out of the live categories.
        sql.execSQL("INSERT INTO categories (playlistId, type, categoryId, name, sortOrder, isAdult, hash) VALUES (1, 'live', 'sport', 'Sport', 1, 0, 0), (1, 'live', 'news', 'News', 0, 0, 0), (1, 'vod', 'films', 'Films', 0, 0, 0)")
        // The group of profile 6 must not show up for profile 5.
        sql.execSQL("INSERT INTO custom_groups (playlistId, profileId, name, sortOrder) VALUES (1, 5, 'Mine', 0), (1, 6, 'Theirs', 0)")
        sql.execSQL("INSERT INTO favorites (playlistId, streamId, profileId, sortOrder, addedAt) VALUES (1, 11, 5, 0, 0), (1, 12, 5, 1, 0)")
        // Hiding 12 for profile 5 takes it out of the visible, favourite and catch-up counts.
        sql.execSQL("INSERT INTO hidden_channels (playlistId, profileId, streamId) VALUES (1, 5, 12)")
        sql.execSQL("INSERT INTO recent_channels (playlistId, streamId, profileId, watchedAt) VALUES (1, 10, 5, 0)")

        val state = db.observeLiveState(1L, 5L, ProfileFilter(5L, false, emptySet(), 0)).first()
        // Live categories only, in their order; the profile's own groups.
        assertEquals(listOf(ProgrammeItem("news", "News"), ProgrammeItem("sport", "Sport")), state.categories)
        assertEquals(listOf("Mine"), state.groups.map { (it as GroupItem).title })
        // The hidden channel 12 leaves the visible, favourite and catch-up counts.
        assertEquals(listOf(2, 1, 1, 1, 1), listOf(state.allCount, state.favoritesCount, state.catchupCount, state.hiddenCount, state.recentCount))
        // sourceId is the playlist id that was passed in.
        assertEquals(1L, state.sourceId)
    }
}
