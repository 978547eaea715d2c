package unnamed

import androidx.room.Room
import androidx.room.util.performSuspending
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.bribevik.core.database.BribevikDatabase

/** The search's channel side (ChannelRepository2's queries and ranking). */
@RunWith(RobolectricTestRunner::class)
class ChannelSearchTest {
    @Test
    fun numberLookupSkipsHiddenChannelsAndRankingPrefersWholeTitles() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BribevikDatabase::class.java).allowMainThreadQueries().build()
        val channels: ChannelUrlSource = db.cacheRepository()
        channels.upsert((1L..2L).map { ChannelEntity(5L, it, 8, "Channel $it", null, null, "1", false, 0, null, it.toInt(), it, null, null) })
        // Two channels share number 8: the first by sort order answers, unless the profile hid it.
        assertEquals(1L, performSuspending(db, true, false, LiveChannelByNumberQuery(8, false, 5L, 1L))?.streamId)
        db.openHelper.writableDatabase.execSQL("INSERT INTO hidden_channels (playlistId, profileId, streamId) VALUES (5, 1, 1)")
        assertEquals(2L, performSuspending(db, true, false, LiveChannelByNumberQuery(8, false, 5L, 1L))?.streamId)

        val hits = listOf("BBC One HD", "Sky One", "One", "BBC Two").map { ChannelSummary(it.length.toLong(), 5L, 0, it, null, false, null) }
        assertEquals(listOf("One", "BBC One HD", "Sky One", "BBC Two"), QueryUtils.rank("one", listOf("one*"), hits).map { it.name })
        db.close()
    }
}
