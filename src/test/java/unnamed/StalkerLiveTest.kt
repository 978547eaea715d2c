/*
 * Adds a Stalker portal through PlaylistCache, pointed at the fixture server's portal path, then
 * runs a live sync for it through the sync scheduler's default dispatcher. The test then checks
 * that the settings' selected playlist is the new one and reads the first channel page of that
 * playlist. The sync has to finish before observeChannelPage is read, because the page is filled
 * from the synced rows.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.bribevik.app.BribevikApplication
import tv.bribevik.core.database.BribevikDatabase

/** A Stalker portal added as the first playlist is the selected one, whose synced channels the Live screen lists. */
@RunWith(RobolectricTestRunner::class)
class StalkerLiveTest {
    private val c = (ApplicationProvider.getApplicationContext<Context>() as BribevikApplication).container

    @Test
    fun addedPortalIsSelectedAndLiveListsItsChannels() = runBlocking {
        val cache = c.playlistCache.get() as PlaylistCache
        // The second argument is the MAC address that the portal is called with; the remaining
        // arguments are empty or null.
        val portal = cache.addStalkerPlaylist("${AddPlaylistFixture.base}/stalker_portal/c/", "00:1A:79:00:00:01", "Portal", "", null, null)
        (c.playlistSyncScheduler.get() as PlaylistSyncScheduler).defaultDispatcher.get().syncLiveLocked(portal, false)
        // The Live screen's source: the selected playlist (LiveViewModel.channelPagesFlow, "All channels").
        val selected = (c.settings.get() as SettingsRepository).selectedPlaylistId.first()
        // Being the first playlist is what makes it the selected one.
        assertEquals(portal, selected)
        // "__all__" asks for every category; ProfileFilter is built for profile 0 with no hidden
        // streams, and only the first page's items are counted.
        val channels = (c.database.get() as BribevikDatabase).observeChannelPage(selected!!, 0L, "__all__", ProfileFilter(0L, false, emptySet(), 0)).first().items
        assertEquals(11, channels.size) // the adult genre stays out
        assertEquals("World News 24", channels.first().name)
    }
}
