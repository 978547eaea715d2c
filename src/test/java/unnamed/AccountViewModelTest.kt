/*
 * One Robolectric test: it adds an Xtream playlist on the local test server through the shared
 * fixture, builds the account view model on the same cache and settings, and waits for it to load
 * the account.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account page's model reads the selected Xtream playlist's user_info from its server (stubs/server accounts.tsv: demo). */
@RunWith(RobolectricTestRunner::class)
class AccountViewModelTest {
    @Test
    fun selectedAccountsStatusExpiryAndConnections() {
        val f = AddPlaylistFixture()
        runBlocking { f.cache.addXtreamPlaylist("demo", "demo", null, AddPlaylistFixture.base, "Stand-in") }
        val model = AccountViewModel(f.cache, f.settings)
        // Up to 100 rounds 50 ms apart: the model loads asynchronously, so the main looper is
        // drained until account is set; once set, the remaining rounds do nothing.
        repeat(100) { if (model.account.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        val account = model.account.value!!
        assertEquals(PlaylistStatus.ACTIVE, account.status)
        assertEquals(2, account.maxConnections)
        assertEquals(0, account.activeConnections)
        // expDate is in seconds; adding an hour before the whole-day division absorbs the seconds
        // elapsed since the server computed it, e.g. 365 days minus a few seconds plus 3600 still
        // divides to 365.
        assertEquals(365L, (account.expDate!! - System.currentTimeMillis() / 1000 + 3600) / 86_400)
        f.db.close()
    }
}
