/*
 * Drives HomeCardMenuHostState over the application container's database, with playlist 4 and
 * profile 1 active. A continue-watching movie card's menu removes the movie from the home rows.
 * Then marking a series whose episodes vanish between the count and the confirmation sets
 * markFailed, which stays set until dismissed. The host works on Dispatchers.IO, so each step is
 * polled with await before it is asserted.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.bribevik.app.BribevikApplication
import tv.bribevik.core.database.BribevikDatabase

/** The home card menu (HomeCardMenuHostState): remove from continue watching; a series mark that fails is shown until dismissed. */
@RunWith(RobolectricTestRunner::class)
class HomeCardMenuTest {
    private val c = ApplicationProvider.getApplicationContext<BribevikApplication>().container
    private val db = c.database.get() as BribevikDatabase
    private val vod = c.vodRepository.get() as VodRepository
    /**
     * The first argument always yields 4, the id of the playlist seeded below.
     */
    private val host = HomeCardMenuHostState({ 4L }, vod, c.channelRepository.get() as ChannelRepository, c.seriesRepository.get() as SeriesRepository,
        CoroutineScope(Dispatchers.IO))

    /**
     * Polls up to 100 times, 50 ms apart, and returns quietly on timeout. The assertion that
     * follows then reports the failure.
     */
    private fun await(check: () -> Boolean) { for (i in 0 until 100) { if (check()) return; Thread.sleep(50) } }

    @Test
    fun removesFromContinueWatchingAndShowsAFailedSeriesMark() {
        val sql = db.openHelper.writableDatabase
        sql.execSQL("INSERT INTO playlists (id, name, type, encryptedCredentials, liveOutputFormat, preferredServerIndex, usesCleartext, createdAt) VALUES (4, 'Home', 'M3U', X'00', 'ts', 0, 0, 1)")
        sql.execSQL("INSERT INTO vod_movies (playlistId, streamId, title, containerExtension, addedAt, categoryId, sortOrder, hash) VALUES (4, 20, 'Heat', 'mp4', 1, 'a', 0, 0)")
        // The movie is a recent of profile 1, the profile made active below.
        sql.execSQL("INSERT INTO vod_recents (playlistId, profileId, kind, itemId, watchedAt) VALUES (4, 1, 'movie', 20, 5)")
        sql.execSQL("INSERT INTO vod_series (playlistId, seriesId, title, sortOrder, hash) VALUES (4, 10, 'Lost', 1, 0)")
        // Series 10 gets exactly one episode, 101, which markCount must count.
        sql.execSQL("INSERT INTO series_episodes VALUES (4, 10, 101, 1, 1, 'One', NULL, NULL, NULL, 'mkv', 0, 0)")
        runBlocking { (c.settings.get() as SettingsRepository).setActivePlaylistAndProfile(4, 1) }
        // Each call takes the first emission of a fresh homeRows flow, so it reads the current
        // database.
        val rows = { runBlocking { vod.homeRows(Portal(1, 4)).first() } }
        // The recent movie is the upper row's one item.
        assertEquals(1, rows().upperRowItems.size)

        // A continue-watching card's long press opens its menu; its entry removes the card.
        host.invoke(ContentEvent(ContentType.MOVIE, 20, "Heat", 8))
        // Selecting the opened menu's own content is the menu entry that removes the card.
        host.select(host.menu.value!!)
        await { rows().upperRowItems.isEmpty() }
        assertTrue(rows().upperRowItems.isEmpty())

        // A next-up episode's entry asks to mark its series (one episode); the episodes are gone when confirmed: the mark fails.
        host.select(ContentEvent(ContentType.EPISODE, 101, "Lost", 24))
        // markCount goes from null to the episode count once the host has read it on IO.
        await { host.markCount.value != null }
        assertEquals(1, host.markCount.value)
        // Deleting the episodes after counting but before confirming is what makes the mark fail.
        sql.execSQL("DELETE FROM series_episodes")
        host.confirmMarkSeries()
        await { host.markFailed.value }
        assertTrue(host.markFailed.value)
        // markFailed stays true until dismissMarkFailed clears it.
        host.dismissMarkFailed()
        assertFalse(host.markFailed.value)
    }
}
