/*
 * Runs one playlist's store calls in order against an in-memory Room database under Robolectric. A
 * first write stores a mixed batch, and a second write compares the batch against a hash index
 * built from what the first write stored. Last, a rematch moves a favourite that is seeded and
 * read back with raw SQL. Every call uses playlist id 1, so each step sees the rows the earlier
 * steps left.
 */
package unnamed

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.bribevik.core.database.BribevikDatabase

/** The Xtream live syncer's writes: channels and radio apart, only changes written; user data follows a renumbered stream. */
@RunWith(RobolectricTestRunner::class)
class XtreamLiveStoreTest {
    /**
     * Only the id, the name and the radio flag vary between streams; the id is repeated where an
     * Int is taken, and the other arguments are the same for every stream.
     */
    private fun stream(id: Long, name: String, radio: Boolean = false) =
        LiveStream(id, id.toInt(), name, null, null, "1", false, 0, null, id.toInt(), radio)

    @Test
    fun batchesSplitChannelsAndRadioAndUserDataMovesWithARenumberedStream() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), BribevikDatabase::class.java)
            .allowMainThreadQueries().build()
        val channels: ChannelUrlSource = db.cacheRepository()
        val radio = db.bookmarkDao()
        val batch = listOf(stream(1, "News"), stream(2, "Sport"), stream(3, "Jazz FM", radio = true))

        var channelIndex = HashIndex(channels.hashes(1L).associate { it.id to it.hash })
        // A fresh database has no stored hashes, so the index is empty and both channels count as
        // changed.
        assertEquals(2, channels.upsertChanged(1L, batch, channelIndex))
        assertEquals(1, radio.upsertChanged(1L, batch, HashIndex(emptyMap())))
        assertEquals(listOf(1L, 2L), channels.ids(1L).sorted())
        assertEquals(listOf(3L), (radio as RadioStationStore).getStreamHashes(1L).map { it.streamId })

        // Listed again unchanged: every channel is seen, nothing is stale.
        channelIndex = HashIndex(channels.hashes(1L).associate { it.id to it.hash })
        // The index was rebuilt from what the first write stored, so this call compares the batch
        // against those rows.
        channels.upsertChanged(1L, batch, channelIndex)
        assertEquals(emptyList<Long>(), channelIndex.remainingKeys())

        // A favourite of stream 2 moves to its new id 20.
        db.openHelper.writableDatabase.execSQL("INSERT INTO favorites (playlistId, streamId, profileId, sortOrder, addedAt) VALUES (1, 2, 7, 0, 0)")
        val writer = db.epgDao()
        writer.applyRematches(1L, mapOf(2L to 20L), listOf(7L))
        val moved = db.openHelper.readableDatabase.query("SELECT streamId FROM favorites WHERE profileId = 7").use { c -> c.moveToFirst(); c.getLong(0) }
        assertEquals(20L, moved)
        db.close()
    }
}
