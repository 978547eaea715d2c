/*
 * Checks two sources the search index is built from, over an in-memory Room database.
 * TitlePageQuery returns live channel titles but skips channels marked missing.
 * ProgrammeTitleQuery takes a time cutoff and returns only programmes that have not ended;
 * indexProgramTitles then writes those rows as PROGRAMME entries. Both queries run through
 * RoomBridge.perform and are cast to their row types.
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

/** The search index's title pages skip removed channels; only programmes not yet ended are indexed. */
@RunWith(RobolectricTestRunner::class)
class SearchTitlePagesTest {
    @Test
    fun pagesAndProgrammeDocuments() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), BribevikDatabase::class.java)
            .allowMainThreadQueries().build()
        val channels: ChannelUrlSource = db.cacheRepository()
        channels.upsert((1L..3L).map { ChannelEntity(1L, it, null, "Channel $it", null, null, null, false, 0, null, 0, 0L, null, null) })
        // Marks channel 2 of playlist 1 missing at time 1000, so the page must hold channels 1 and
        // 3 only.
        channels.markMissing(1L, listOf(2L), 1000L)
        @Suppress("UNCHECKED_CAST")
        val page = RoomBridge.perform(db, true, false, TitlePageQuery(1L, 0, 0)) as List<LiveTitleRow>
        assertEquals(listOf(LiveTitleRow(1L, "Channel 1"), LiveTitleRow(3L, "Channel 3")), page)

        val sql = db.openHelper.writableDatabase
        // Two programmes on one guide channel: one runs 100 to 200, the other 200 to 300. With a
        // cutoff of 250, only the second has not ended.
        sql.execSQL("INSERT INTO epg_programmes VALUES (1, 'news.uk', 100, 200, 'Old News', NULL, NULL, 0)")
        sql.execSQL("INSERT INTO epg_programmes VALUES (1, 'news.uk', 200, 300, 'Evening News', NULL, NULL, 0)")
        val rows = RoomBridge.perform(db, true, false, ProgrammeTitleQuery(0, 1L, 250L)) as List<*>
        db.channelDao().indexProgramTitles(1L, rows)
        val keys = sql.query("SELECT refKey, title FROM search_index WHERE kind = 'PROGRAMME'").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) + "=" + c.getString(1) else null }.toList()
        }
        // The refKey joins the guide channel id and the start time with a pipe, here news.uk|200.
        assertEquals(listOf("news.uk|200=Evening News"), keys)
        db.close()
    }
}
