/*
 * Runs guide syncs over an in-memory database to check that unchanged programmes are not rewritten
 * and vanished ones are deleted. sync() loads the stored content hashes and lets the XMLTV parser
 * callbacks keep only new or changed rows. It writes those rows, then deletes programmes that no
 * longer appear, but only when the stale-deletion guard allows it.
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

/** Two guide syncs through the XMLTV parser and the EPG DAO, as EpgSyncer.syncEpg drives them. */
@RunWith(RobolectricTestRunner::class)
class EpgStoreTest {
    /**
     * Programme i starts at minute 10·i of the same hour and ends ten minutes later, so A, B, C
     * and D fill 12:00 to 12:40 on one channel.
     */
    private fun guide(vararg titles: String) = buildString {
        append("<tv><channel id=\"news\"><display-name>News</display-name></channel>")
        titles.forEachIndexed { i, title ->
            append("<programme start=\"2024010112${i}000 +0000\" stop=\"2024010112${i + 1}000 +0000\" channel=\"news\"><title>$title</title></programme>")
        }
        append("</tv>")
    }.toByteArray()

    /** Returns how many programmes were written. */
    private suspend fun sync(store: DispatcherSet, xml: ByteArray): Int {
        // Trackers are seeded from playlist 1's stored hashes; only rows whose markSeen call
        // returns true are written, and unseenKeys gives the stored keys the feed never mentioned.
        val channels = StaleKeyTracker(store.channelHashes(1L).associate { it.epgChannelId to it.contentHash })
        val programmes = StaleKeyTracker(store.programmeHashes(1L).associate { Triple(1L, it.epgChannelId, it.startEpochSec) to it.contentHash })
        val channelRows = ArrayList<EpgChannelEntity>()
        val programmeRows = ArrayList<EpgProgrammeEntity>()
        val parser = XmlTvParser(
            { if (channels.markSeen(it.epgChannelId, it.contentHash)) channelRows.add(it.toEntity(1L)) },
            { if (programmes.markSeen(Triple(1L, it.epgChannelId, it.startEpochSec), it.contentHash)) programmeRows.add(it.toEntity(1L)) },
        )
        parser.feed(xml, xml.size)
        parser.finish()
        store.upsertChannels(channelRows)
        store.upsertProgrammes(programmeRows)
        val stale = programmes.unseenKeys().map { it.second to it.third }
        // The guard receives the stored count and the stale list; only a ListPlan result allows
        // deleting, with one call per channel.
        if (guardStaleDeletion(programmes.known.size, stale, false) is ListPlan) {
            stale.groupBy({ it.first }, { it.second }).forEach { (id, starts) -> store.deleteProgrammes(1L, id, starts) }
        }
        return programmeRows.size
    }

    @Test
    fun unchangedProgrammesAreSkippedAndVanishedOnesDeleted() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), BribevikDatabase::class.java)
            .allowMainThreadQueries().build()
        val store: DispatcherSet = db.serviceHub()
        assertEquals(4, sync(store, guide("A", "B", "C", "D")))
        // One retitled, one gone (1 of 4 is within 30%): one write, one delete.
        assertEquals(1, sync(store, guide("A", "B2", "C")))
        assertEquals(3, store.programmeHashes(1L).size)
        // The same guide again matches every stored hash, so nothing is written.
        assertEquals(0, sync(store, guide("A", "B2", "C")))
        // Long.MAX_VALUE as the cutoff counts every programme as ended, which empties playlist 1's
        // programmes.
        store.deleteProgrammesEndedBefore(1L, Long.MAX_VALUE)
        assertEquals(0, store.programmeHashes(1L).size)
        db.close()
    }
}
