/*
 * Seeds four channels, one favourite and one hidden row for profile 5 in an in-memory Room
 * database, then checks the profile's list, the position and favourite lookups, category
 * neighbours and version grouping against that single seed.
 */
package unnamed

import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.bribevik.core.database.BribevikDatabase

/** ChannelRepository's stores over synced channels: the profile's list, number lookup, neighbours, other versions. */
@RunWith(RobolectricTestRunner::class)
class LiveChannelStoresTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own empty database, closed
     * in close().
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BribevikDatabase::class.java).allowMainThreadQueries().build()

    @After fun close() = db.close()

    private fun channel(id: Long, number: Int, name: String, category: String) =
        ChannelEntity(1L, id, number, name, null, null, category, false, 0, null, number, id, null, null)

    @Test
    fun listsLooksUpAndStepsThroughChannels() = runBlocking {
        val channels: ChannelUrlSource = db.cacheRepository()
        channels.upsert(listOf(channel(10, 1, "News HD", "news"), channel(11, 2, "Sport", "sport"), channel(12, 3, "News", "news"), channel(13, 4, "Film", "film")))
        val sql = db.openHelper.writableDatabase
        // Written with raw SQL: stream 11 becomes profile 5's favourite at sortOrder 0.
        sql.execSQL("INSERT INTO favorites (playlistId, streamId, profileId, sortOrder, addedAt) VALUES (1, 11, 5, 0, 0)")
        sql.execSQL("INSERT INTO hidden_channels (playlistId, profileId, streamId) VALUES (1, 5, 13)")

        // The profile's list leaves the hidden channel out and flags its favourite.
        val list = db.lockDao().observeChannels(1L, LiveQuery(5L, null, "live")).first()
        assertEquals(listOf(10L, 11L, 12L), list.map { it.id })
        assertEquals(listOf(false, true, false), list.map { it.isFavorite })

        // Position 2 yields stream 11, the row numbered 2; position 9 is past the rows and yields
        // null.
        assertEquals(11L, channels.channelAtPosition(1L, 5L, 2)?.id)
        assertEquals(11L, channels.favoriteAtOrderIndex(5L, 1L, 0)?.id)
        assertNull(channels.channelAtPosition(1L, 5L, 9))
        // Stream 12 has number 3 and category "news", so it answers 3 with "news".
        assertEquals(12L, channels.categoryChannelAtPosition(5L, 1L, 3, "news")?.id)
        // From number 1, the next channel is 11 in any category, the next "news" one skips to 12,
        // and no "news" row lies below 1.
        assertEquals(11L, channels.nextChannel(1L, 1)?.id)
        assertEquals(12L, channels.nextChannelInCategory(1L, 1, "news")?.id)
        assertNull(channels.previousChannelInCategory(1L, 1, "news"))

        // "News HD" and "News" are versions of one channel.
        val index = LiveChannelIndex(channels.allChannels(1L))
        // The accept-all predicate keeps every version of stream 10; dropping 10 itself leaves
        // only its other versions.
        val others = index.select(10L) { true }.filter { it.id != 10L }
        assertEquals(12L, ChannelPicker.pick(others)?.id)
        // Sport has no other version, so only 11 comes back.
        assertTrue(index.select(11L) { true }.map { it.id } == listOf(11L))
    }
}
