/*
 * Checks the backup restore path end to end: a payload is built in code, encoded and encrypted
 * with a passphrase, then handed to LiveSyncRepository.importPlaylist. The repository writes into
 * the AddPlaylistFixture's database, settings and cache. The assertions read those same objects
 * back, either through raw SQL or through the settings and cache flows. The first test also
 * exports what was restored and imports it again. The second test checks that a restored playlist
 * gets the same sync work as a newly added one.
 */
package unnamed

import android.util.Base64
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.work.WorkInfo.State.ENQUEUED
import org.robolectric.RobolectricTestRunner

/** jobs.md 14: a backup written by the app's backup classes, restored through LiveSyncRepository into an empty database, exported and restored again. */
@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    private val f = AddPlaylistFixture()
    /**
     * The repository shares the fixture's database, settings and cache, so every row it restores
     * is visible to count() and to the settings flows.
     */
    private val repo = LiveSyncRepository(f.db, f.settings, f.cache, CoroutineErrors(0))

    @After
    fun close() = f.db.close()

    /**
     * Runs any single-value query and returns column 0 of the first row as a Long, which serves
     * both COUNT(*) and plain selects such as positionMs. If no row matches, moveToFirst is false
     * and getLong throws, so a missing value fails the test instead of reading as 0.
     */
    private fun count(sql: String) = f.db.openHelper.writableDatabase.query(sql).use { it.moveToFirst(); it.getLong(0) }

    @Test
    fun backupIsRestoredUnderNewIds() = runBlocking {
        // The local playlist's M3U text travels inside the backup as single-line Base64; the
        // restore must write it to the file named by the playlist's "file:" URL.
        val m3u = Base64.encodeToString("#EXTM3U\n#EXTINF:-1,One\nhttp://a/1.ts\n".toByteArray(), Base64.NO_WRAP)
        // Every section refers to old ids: playlists 7 and 8 and profile 3. The restore has to map
        // them to the new ids, which is why the checks join on names instead of ids. The active
        // playlist old id is 8, so the restored M3U playlist must end up selected.
        val payload = BackupPayloadData(
            1, 1L, ByteArrayHolder(subtitleLanguage = "en", audioLanguage = "de", backOpensMiniPlayer = true), null, null, false, 8L, 3L,
            listOf(BackupProfile(3L, "Kids", 2, true, 1, 42L)),
            listOf(
                BackupPlaylist(7L, "Home", "XTREAM", "http://tv.example", "u", "p"),
                BackupPlaylist(8L, "Local", "M3U", "file:m3u/restored.m3u", content = m3u),
            ),
            listOf(BackupStreamSet(7L, 3L, listOf(11L, 12L))),
            listOf(BackupGroup(7L, 3L, "News", 0, listOf(12L, 13L))),
            listOf(BackupHidden(7L, 3L, listOf(14L))), listOf(BackupStreamSet(7L, 3L, listOf(13L))), listOf(BackupCategorySet(8L, 3L, "live", listOf("kids"))),
            listOf(BackupItemState(7L, 3L, "movie", 21L, at = 5L)), listOf(BackupItemState(7L, 3L, "movie", 21L, positionMs = 60_000L, durationMs = 90_000L)),
            listOf(BackupItemState(7L, 3L, "movie", 21L, count = 4, at = 6L)), listOf(BackupItemState(7L, 3L, "series", 31L), BackupItemState(7L, 3L, "movie", 21L)),
        )
        // Export order: encode the payload to bytes first, then encrypt those bytes with the
        // passphrase.
        val file = BackupCrypto.encrypt("pass".toCharArray(), BackupParser.encode(payload))

        // A wrong passphrase comes back as the IncorrectPassword result rather than as a thrown
        // exception.
        assertEquals(IncorrectPassword, repo.importPlaylist(file, "wrong"))
        assertEquals(BackupRestored(2, 0), repo.importPlaylist(file, "pass"))

        // New id of the M3U playlist, looked up by type because the old id 8 is not kept.
        val local = f.cache.playlistsFlow.first().single { it.type == "M3U" }.id
        assertEquals(local, f.settings.selectedPlaylistId.first())
        assertTrue(File(f.context.filesDir, "m3u/restored.m3u").readText().startsWith("#EXTM3U"))
        assertEquals(1L, count("SELECT COUNT(*) FROM profiles WHERE name = 'Kids' AND isKids = 1"))
        // Old playlist 7 had favourites 11 and 12; two rows under "Home" show that they were
        // remapped to that playlist's new id.
        assertEquals(2L, count("SELECT COUNT(*) FROM favorites f JOIN playlists p ON p.id = f.playlistId WHERE p.name = 'Home'"))
        assertEquals(2L, count("SELECT COUNT(*) FROM group_members m JOIN custom_groups g ON g.groupId = m.groupId WHERE g.name = 'News'"))
        assertEquals(1L, count("SELECT COUNT(*) FROM locked_channels WHERE streamId = 13"))
        // The whitelist belonged to old playlist 8, so it must be keyed on that playlist's new id,
        // held in local.
        assertEquals(1L, count("SELECT COUNT(*) FROM kid_allowed_categories WHERE playlistId = $local AND categoryId = 'kids'"))
        assertEquals(60_000L, count("SELECT positionMs FROM playback_progress WHERE kind = 'movie' AND streamId = 21"))
        assertEquals(1L, count("SELECT COUNT(*) FROM hidden_channels WHERE streamId = 14"))
        assertEquals(5L, count("SELECT watchedAt FROM watched_items WHERE kind = 'movie' AND streamId = 21"))
        assertEquals(4L, count("SELECT playCount FROM play_counts WHERE kind = 'movie' AND itemId = 21"))
        // The series (31) came before the movie in the backup list, so list order becomes
        // sortOrder and 31 comes first.
        assertEquals(31L, count("SELECT itemId FROM vod_favorites ORDER BY sortOrder"))
        assertEquals("de", f.settings.audioLanguage.first())
        assertEquals("en", f.settings.subtitleLanguage.first())
        assertEquals(true, f.settings.backOpensMiniPlayer.first())

        // Export (the settings' and tables' rows under their ids) and import again: the same rows under new ids.
        val exported = repo.fetchEntry("again")!!
        // After this second import the counts are still 2, not 4. A restore therefore replaces the
        // rows of the first restore instead of adding a second copy of them.
        assertEquals(BackupRestored(2, 0), repo.importPlaylist(exported, "again"))
        assertEquals(2L, count("SELECT COUNT(*) FROM favorites f JOIN playlists p ON p.id = f.playlistId WHERE p.name = 'Home'"))
        // This join also requires each restored group to point at a playlist that still exists.
        assertEquals(2L, count("SELECT COUNT(*) FROM group_members m JOIN custom_groups g ON g.groupId = m.groupId JOIN playlists p ON p.id = g.playlistId WHERE g.name = 'News'"))
        // Both VOD favourites (series 31 and movie 21) follow "Home" through the export and the
        // second import.
        assertEquals(2L, count("SELECT COUNT(*) FROM vod_favorites v JOIN playlists p ON p.id = v.playlistId WHERE p.name = 'Home'"))
        assertEquals("de", f.settings.audioLanguage.first())
    }

    /** A restored playlist is synced now and every 12 hours, as an added one is (the failed immediate sync is queued). */
    @Test
    fun restoredPlaylistIsSynced() = runBlocking {
        val m3u = Base64.encodeToString("#EXTM3U\n#EXTINF:-1,One\nhttp://a/1.ts\n".toByteArray(), Base64.NO_WRAP)
        // The smallest restorable payload: a single M3U playlist that is also the active one (old
        // id 8), with no profile and every other section empty.
        val payload = BackupPayloadData(
            1, 1L, ByteArrayHolder(), null, null, false, 8L, null, emptyList<Any>(),
            listOf(BackupPlaylist(8L, "Local", "M3U", "file:m3u/restored.m3u", content = m3u)),
            emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
        )
        assertEquals(BackupRestored(1, 0), repo.importPlaylist(BackupCrypto.encrypt("pass".toCharArray(), BackupParser.encode(payload)), "pass"))
        // single() also checks that the restore left exactly one playlist.
        val id = f.cache.playlistsFlow.first().single().id
        assertEquals(ENQUEUED, f.workState("sync-live-periodic-$id"))
        // The immediate sync work is still present in the ENQUEUED state, and it is keyed on the
        // new playlist id.
        assertEquals(ENQUEUED, f.workState("sync-live-$id"))
        // The fixture's syncer was asked exactly once, which was the immediate attempt.
        assertEquals(1, f.syncerAsked.get())
    }
}
