/*
 * Tests the three ways PlaylistCache adds a playlist (Xtream login, M3U link or file, Stalker
 * portal) against the shared local test server. Each case first checks the refusals, then a
 * successful add: what is stored, that the new playlist becomes selected and that its periodic
 * sync is queued, and finally that adding it again is refused as a duplicate. Every test gets a
 * fresh fixture and closes its database afterwards.
 */
package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.work.WorkInfo.State.ENQUEUED

/** The add flows (jobs.md 13) of PlaylistCache against the stand-in IPTV server (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class AddPlaylistTest {
    private val f = AddPlaylistFixture()
    private val cache = f.cache
    private val base = AddPlaylistFixture.base

    @After
    fun close() = f.db.close()

    /**
     * Runs the add and returns the kind carried by a ResetException, or null if the add succeeded;
     * any other exception fails the test.
     */
    private fun refusal(block: suspend () -> Any?): ErrorKind? = runBlocking {
        try {
            block()
            null
        } catch (e: ResetException) {
            e.kind
        }
    }

    /**
     * Reads the stored row; !! fails the test if the id has no row.
     */
    private fun stored(id: Long) = runBlocking { cache.fetchEntry(id)!! }

    @Test
    fun xtreamAccountIsProbedStoredSelectedAndSynced() = runBlocking {
        // Credentials the server rejects and a disabled account are refused with distinct kinds.
        assertEquals(ErrorKind.INVALID_CREDENTIALS, refusal { cache.addXtreamPlaylist("demo", "wrong", null, base, "") })
        assertEquals(ErrorKind.ACCOUNT_INACTIVE, refusal { cache.addXtreamPlaylist("banned", "banned", null, base, "") })
        // An https address the stand-in can't answer is not tried over http.
        assertEquals(ErrorKind.UNREACHABLE, refusal { cache.addXtreamPlaylist("forever", "forever", null, base.replace("http:", "https:"), "") })

        val id = cache.addXtreamPlaylist("forever", "forever", "living room", base, "Stand-in")
        val row = stored(id)
        assertEquals("XTREAM", row.type)
        // Decoding as Latin-1 maps each byte to one char, so the plain password can only show up
        // if it is stored unencrypted.
        assertFalse(String(row.encryptedCredentials, Charsets.ISO_8859_1).contains("forever"))
        // https is tried first; the stand-in answers on http, which is stored.
        assertEquals(listOf(base), cache.getOrFetchEntry(id)!!.urls)
        // first() takes the settings flow's current value.
        assertEquals(id, f.settings.selectedPlaylistId.first())
        // Both the periodic sync and a one-off sync are queued, the one-off because the immediate
        // sync failed on the throwing syncer.
        assertEquals(ENQUEUED, f.workState("sync-live-periodic-$id"))
        assertEquals(ENQUEUED, f.workState("sync-live-$id"))
        // Exactly one syncer request, made by the immediate sync.
        assertEquals(1, f.syncerAsked.get())
        // A trailing slash on the server address still counts as the same account.
        assertEquals(ErrorKind.DUPLICATE, refusal { cache.addXtreamPlaylist("forever", "forever", null, "$base/", "") })
    }

    @Test
    fun m3uLinkIsAddedOnceSelectedAndRefreshed() = runBlocking {
        val url = "$base/get.php?username=demo&password=demo&type=m3u_plus"
        // An empty name leaves the stored name to be taken from the link's host, as the check two
        // lines down expects.
        val id = cache.addM3uPlaylist("", null, url)
        assertEquals("M3U", stored(id).type)
        assertEquals("127.0.0.1", stored(id).name)
        assertEquals(url, cache.getOrFetchEntry(id)!!.m3uUrl)
        assertEquals(ENQUEUED, f.workState("sync-live-periodic-$id"))
        // The added playlist is the selected one (PlaylistImportCoroutine's playlistEvents).
        assertEquals(id, f.settings.selectedPlaylistId.first())
        // Surrounding spaces are trimmed before the duplicate check.
        assertEquals(ErrorKind.DUPLICATE, refusal { cache.addM3uPlaylist("Again", null, " $url ") })

        // A picked file: kept under filesDir/m3u; a lone stream address is refused.
        val picked = java.io.File(f.context.cacheDir, "picked.m3u")
        picked.writeText("$base/live/demo/demo/101.ts\n")
        // A file holding only one stream address is refused with a returned error code, not an
        // exception.
        assertEquals(ErrorCode.SINGLE_STREAM, cache.importM3uFile(android.net.Uri.fromFile(picked), null))
        picked.writeText("#EXTM3U\n#EXTINF:-1,News One\n$base/live/demo/demo/101.ts\n")
        // null means the import succeeded; the name Mine is then used to find the stored row.
        assertEquals(null, cache.importM3uFile(android.net.Uri.fromFile(picked), "Mine"))
        val fileId = f.db.playlistDao().listEntries().single { it.name == "Mine" }.id
        // The copied file is referenced by a relative file: address under the app's m3u folder.
        assertEquals(true, cache.getOrFetchEntry(fileId)!!.m3uUrl!!.startsWith("file:m3u/"))
    }

    @Test
    fun stalkerPortalIsCheckedAuthenticatedAndStored() = runBlocking {
        val portal = "$base/stalker_portal/server/load.php"
        // A malformed MAC and a MAC the server does not know are both refused as bad credentials.
        assertEquals(ErrorKind.INVALID_CREDENTIALS, refusal { cache.addStalkerPlaylist(portal, "zz", "", "", null, null) })
        assertEquals(ErrorKind.INVALID_CREDENTIALS, refusal { cache.addStalkerPlaylist(portal, "00:1A:79:99:99:99", "", "", null, null) })
        assertEquals(ErrorKind.INVALID_SERVER, refusal { cache.addStalkerPlaylist("ftp://x", "00:1A:79:00:00:01", "", "", null, null) })

        val id = cache.addStalkerPlaylist(portal, "00:1a:79:00:00:01", "Portal", "", null, null)
        assertEquals("STALKER", stored(id).type)
        assertEquals("Portal", stored(id).name)
        val entry = cache.getStalkerEntry(id)!!
        // The stored address is cut back to the portal root, dropping the server/load.php path.
        assertEquals("$base/stalker_portal", entry.url)
        // The MAC is stored upper-cased, which is why the later duplicate check in upper case
        // matches the lower-case input.
        assertEquals("00:1A:79:00:00:01", entry.mac)
        assertEquals(ENQUEUED, f.workState("sync-live-periodic-$id"))
        // The added playlist is the selected one (PlaylistImportCoroutine's playlistEvents).
        assertEquals(id, f.settings.selectedPlaylistId.first())
        assertEquals(ErrorKind.DUPLICATE, refusal { cache.addStalkerPlaylist(portal, "00:1A:79:00:00:01", "", "", null, null) })
    }
}
