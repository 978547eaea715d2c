/*
 * Checks that the Xtream and Stalker playlist syncs write the titles they store into the
 * search_index table, grouped by kind. Each playlist is added through the container's
 * PlaylistCache. The test then runs each sync step directly on the objects the scheduler holds, in
 * the order live, VOD, series. Finally it reads the index back with a raw query on the same
 * database.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.bribevik.app.BribevikApplication
import tv.bribevik.core.database.BribevikDatabase

/** The Xtream and Stalker syncs index what they stored (search_index by kind), as the M3U sync does. */
@RunWith(RobolectricTestRunner::class)
class SearchIndexUpkeepTest {
    private val c = (ApplicationProvider.getApplicationContext<Context>() as BribevikApplication).container
    private val cache = c.playlistCache.get() as PlaylistCache
    private val scheduler = c.playlistSyncScheduler.get() as PlaylistSyncScheduler
    private val base = AddPlaylistFixture.base

    /**
     * Reads every (kind, title) row for one playlist and groups the titles by kind. A kind with no
     * rows is absent from the map, so the !! lookups below fail the test rather than pass on an
     * empty list.
     */
    private fun indexed(id: Long): Map<String, List<String>> =
        (c.database.get() as BribevikDatabase).openHelper.readableDatabase
            .query("SELECT kind, title FROM search_index WHERE playlistId = ?", arrayOf<Any>(id)).use { cursor ->
                generateSequence { if (cursor.moveToNext()) cursor.getString(0) to cursor.getString(1) else null }.toList()
            }.groupBy({ it.first }, { it.second })

    @Test
    fun xtreamAndStalkerSyncsIndexTheirTitles() = runBlocking {
        val xtream = cache.addXtreamPlaylist("demo", "demo", null, base, "Demo")
        scheduler.ioDispatcher.get().runLocked(xtream, false)
        scheduler.networkDispatcher.get().syncVod(xtream)
        scheduler.computeDispatcher.get().syncSeries(xtream)
        val titles = indexed(xtream)
        // Substring checks: each kind needs at least one indexed title that contains the fixture's
        // name for it.
        assertTrue(titles["LIVE"]!!.any { "world news" in it })
        assertTrue(titles["MOVIE"]!!.any { "long chase" in it })
        assertTrue(titles["SERIES"]!!.any { "harbour lights" in it })

        // The portal address sits under the fixture's base URL and uses a fixed device identifier.
        // The returned id keys the index lookup below.
        val portal = cache.addStalkerPlaylist("$base/stalker_portal/server/load.php", "00:1A:79:00:00:01", "Portal", "", null, null)
        val stalker = scheduler.defaultDispatcher.get()
        stalker.syncLiveLocked(portal, false)
        stalker.syncVodLocked(portal)
        // Comparing the key set also proves that no SERIES rows were written, since only the live
        // and VOD steps ran for the portal.
        assertEquals(setOf("LIVE", "MOVIE"), indexed(portal).keys)
    }
}
