/*
 * Drives the add-playlist view model with the same UI actions the screen sends and checks the
 * state it settles into, on the fixture's cache and local server. The model runs its adds in
 * viewModelScope on the main looper, so settled drains that looper until loading ends; a check
 * made straight after an action sees only the synchronous validation.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The add-playlist screen's model (jobs.md 13) on the stand-in server: what the screen's actions end in. */
@RunWith(RobolectricTestRunner::class)
class AddPlaylistViewModelTest {
    private val f = AddPlaylistFixture()
    private val base = AddPlaylistFixture.base
    /**
     * The live sync repository shares the fixture's database, settings and cache, so a saved
     * playlist shows up through them in the assertions.
     */
    private val vm = AddPlaylistViewModel(f.cache, LiveSyncRepository(f.db, f.settings, f.cache, CoroutineErrors(0)), f.context)

    @After
    fun close() = f.db.close()

    /** Runs the main looper (viewModelScope) until the add ends; its state then. */
    private fun settled(): UiState {
        // 400 rounds 50 ms apart give an add about 20 s before the test fails.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!vm.uiState.value.isLoading) return vm.uiState.value
            Thread.sleep(50)
        }
        throw AssertionError("the add did not end")
    }

    @Test
    fun getPhpLinkIsOfferedAsXtreamLogin() {
        vm.onAction(UiAction.SelectM3u)
        vm.onAction(UiAction.M3uUrlChanged("$base/get.php?username=demo&password=demo&type=m3u_plus"))
        vm.onAction(UiAction.SubmitM3u)
        // Submitting a get.php link sets the suggestion at once, with server, user and password
        // taken from the link's query.
        assertEquals(XtreamCredentials(base, "demo", "demo"), vm.uiState.value.xtreamSuggestion)
        vm.onAction(UiAction.UseXtreamSuggestion)
        assertEquals(true, settled().saved)
        // The saved Xtream playlist is the selected one, which is how its id is found.
        val id = runBlocking { f.settings.selectedPlaylistId.first()!! }
        assertEquals("XTREAM", runBlocking { f.cache.fetchEntry(id)!!.type })
        // The same link kept as M3U instead.
        vm.onAction(UiAction.ImportAsM3u)
        // Importing the same link as M3U must not be refused as a duplicate of the Xtream entry.
        assertEquals(null, settled().error)
    }

    @Test
    fun refusedXtreamLoginShowsItsMessage() {
        vm.onAction(UiAction.SelectXtream)
        vm.onAction(UiAction.ServerChanged(base))
        vm.onAction(UiAction.UsernameChanged("demo"))
        vm.onAction(UiAction.SubmitXtream)
        // The missing password is caught before any request, so no settling is needed.
        assertEquals(ErrorCode.MISSING_FIELDS, vm.uiState.value.error)
        vm.onAction(UiAction.PasswordChanged("wrong"))
        vm.onAction(UiAction.SubmitXtream)
        // The server's refusal arrives later and maps to the matching error code.
        assertEquals(ErrorCode.INVALID_CREDENTIALS, settled().error)
        // Checks the user-facing string that the error code maps to.
        assertEquals("The username or password is wrong.", f.context.getString(errorMessageRes(ErrorCode.INVALID_CREDENTIALS)))
    }

    @Test
    fun stalkerPortalIsAdded() {
        vm.onAction(UiAction.SelectStalker)
        // A portal path ending in /c/ must still reach the portal.
        vm.onAction(UiAction.PortalUrlChanged("$base/stalker_portal/c/"))
        vm.onAction(UiAction.MacAddressChanged("00:1A:79:00:00:01"))
        vm.onAction(UiAction.StalkerNameChanged("Portal"))
        vm.onAction(UiAction.SubmitStalker)
        assertEquals(null, settled().error)
        assertEquals(true, vm.uiState.value.saved)
    }
}
