/*
 * Replays the syncers' steps on an in-memory Room database: read the stored hashes, upsert what
 * changed, mark unseen rows missing when the loss is small, then purge rows missing longer than
 * seven days. The second test checks that matchStreams pairs an old stream id with the id its
 * channel moved to.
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

/** Two syncs of one playlist through the live_channels DAO the way the syncers drive it. */
@RunWith(RobolectricTestRunner::class)
class LiveChannelStoreTest {
    private fun channel(id: Long, hash: Long) =
        ChannelEntity(1L, id, id.toInt(), "Channel $id", null, null, "news", false, 0, null, id.toInt(), hash, "http://x/$id.ts", null)

    /** One sync: writes new or changed channels, then applies the removal plan for the unseen ones. */
    private suspend fun sync(store: ChannelUrlSource, listed: List<ChannelEntity>, now: Long): RemovalPlan<Long> {
        // hashes(1L) leaves out rows marked missing: after the second sync it returns 8 while
        // ids(1L) still returns 10.
        val index = HashIndex(store.hashes(1L).associate { it.id to it.hash })
        store.upsert(index.changed(listed, { it.streamId }, { it.hash }))
        // Unseen ids are weighed against the stored count: 2 of 10 gives a ListPlan, 4 of 8 gives
        // CountPlan(4, 8).
        val plan = decideStaleDeletion(index.hashes.size, index.unseen(), false)
        // Only a ListPlan marks rows; a CountPlan leaves the store as it was.
        if (plan is ListPlan) store.markMissing(1L, plan.ids, now)
        // 604_800_000 ms is seven days, so rows marked missing before now minus seven days are
        // deleted.
        store.staleIds(1L, now - 604_800_000L).let { if (it.isNotEmpty()) store.delete(1L, it) }
        return plan
    }

    @Test
    fun vanishedChannelsAreMarkedThenPurgedAfterSevenDays() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), BribevikDatabase::class.java)
            .allowMainThreadQueries().build()
        val store: ChannelUrlSource = db.cacheRepository()
        val day = 86_400_000L
        sync(store, (1L..10L).map { channel(it, it) }, day)
        assertEquals(10, store.hashes(1L).size)

        // 2 of 10 gone: within 30%, marked missing but kept for seven days.
        val plan = sync(store, (1L..8L).map { channel(it, it) } , 2 * day)
        // Stream ids 9 and 10 were not listed; both are marked but still stored.
        assertEquals(listOf(9L, 10L), (plan as ListPlan).ids.sorted())
        assertEquals(8, store.hashes(1L).size)
        assertEquals(10, store.ids(1L).size)

        // 4 of the 8 listed gone: more than 30%, held back, nothing marked.
        assertEquals(CountPlan(4, 8), sync(store, (1L..4L).map { channel(it, it) }, 3 * day))
        // Still 8: the held-back plan marked nothing, so stream ids 5 to 8 keep their hashes.
        assertEquals(8, store.hashes(1L).size)

        // Eight days later the two missing channels are purged.
        sync(store, (1L..8L).map { channel(it, it) }, 10 * day)
        assertEquals((1L..8L).toList(), store.ids(1L).sorted())
        db.close()
    }

    @Test
    fun aRenumberedChannelIsMatchedToItsNewId() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), BribevikDatabase::class.java)
            .allowMainThreadQueries().build()
        val store: ChannelUrlSource = db.cacheRepository()
        store.upsert((1L..10L).map { channel(it, it) })
        // The provider now lists "Channel 10" as stream 42.
        store.upsert(listOf(ChannelEntity(1L, 42L, 10, "Channel 10", null, null, "news", false, 0, null, 10, 10L, "http://x/42.ts", null)))
        // Wraps the suspend getMatchCandidates in runBlocking so it can be called in the plain
        // expression below, keeping stream id, name, category and guide id per row.
        val rows = { ids: List<Long> -> runBlocking { store.getMatchCandidates(1L, ids).map { MatchCandidate(it.streamId, it.name, it.categoryId, it.epgChannelId) } } }
        // Rows 10 and 42 share the name "Channel 10" and category "news", and the expected map
        // pairs old 10 with new 42.
        assertEquals(mapOf(10L to 42L), matchStreams(rows(listOf(10L)), rows(listOf(42L))))
        db.close()
    }
}
