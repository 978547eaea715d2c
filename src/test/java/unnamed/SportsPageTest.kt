/*
 * Uses the application's own container, with its real database and settings, to insert a playlist,
 * two channels that share one EPG id, and a single programme. It then reads the first value of
 * sportsEvents. Playlist 1 must be made active and selected before that read. After a
 * hidden_channels row is added for profile 0, sportsEvents is read again with a freshly built
 * ChannelCache, and only the channel that is still visible should remain.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.bribevik.app.BribevikApplication
import tv.bribevik.core.database.BribevikDatabase

/**
 * The sports page's events (sportsEvents, as SportsViewModel and the Live screen's entry read them)
 * come from the selected playlist's guide: a match on air on two channels is one live event listing both;
 * a channel the profile hid is left out.
 */
@RunWith(RobolectricTestRunner::class)
class SportsPageTest {
    @Test
    fun aMatchOnTwoChannelsIsOneLiveEvent() = runBlocking {
        // The container hands out providers whose get() results are cast to the concrete types
        // used here.
        val c = ApplicationProvider.getApplicationContext<BribevikApplication>().container
        val db = c.database.get() as BribevikDatabase
        // Seconds, because epg_programmes stores epoch seconds.
        val now = System.currentTimeMillis() / 1000
        DbTransactions.performSuspending(db, false, true) { s: SQLiteConnection ->
            s.execSQL("INSERT INTO playlists (id, name, type, encryptedCredentials, liveOutputFormat, preferredServerIndex, usesCleartext, createdAt) VALUES (1, 'Home', 'M3U', X'00', 'ts', 0, 0, 1)")
            // Both channels carry epgChannelId 'arena', so the one programme below airs on both of
            // them.
            for ((id, name) in listOf(1 to "Arena HD", 2 to "Arena FHD")) {
                s.execSQL("INSERT INTO live_channels (playlistId, streamId, name, epgChannelId, hasCatchUp, catchUpDays, sortOrder, hash) VALUES (1, $id, '$name', 'arena', 0, 0, $id, 0)")
            }
            // Started 600 s ago and ends 3000 s from now, so it is on air during the read.
            s.execSQL("INSERT INTO epg_programmes (playlistId, epgChannelId, startEpochSec, endEpochSec, title, category, hash) VALUES (1, 'arena', ${now - 600}, ${now + 3000}, 'Harbour FC vs Fjord United', 'Sports', 0)")
        }
        val settings = c.settings.get() as SettingsRepository
        // Profile 0 here is the profile that the hidden_channels row below refers to.
        settings.setActivePlaylistAndProfile(1L, 0L)
        settings.setSelectedPlaylistId(1L)
        val a = c.archiveContext.get() as ArchiveContext
        // first() takes only the first emission of the flow.
        val events = sportsEvents(settings, c.sessionRepository.get() as SessionRepository, ChannelCache(a.channels, a.hub, settings), db, c.channelRepository.get() as ChannelRepository).first()
        assertEquals(1, events.size)
        val match = events.single()
        assertEquals(EventStatus.LIVE_NOW, match.status)
        assertEquals("Harbour FC" to "Fjord United", match.home to match.away)
        // FHD (stream 2, sortOrder 2) is expected ahead of HD (stream 1), so the event's channel
        // order does not follow sortOrder.
        assertEquals(listOf("Arena FHD", "Arena HD"), match.channels.map { it.channelName })
        // A channel the profile hid is left out of the event.
        DbTransactions.performSuspending(db, false, true) { s: SQLiteConnection -> s.execSQL("INSERT INTO hidden_channels (playlistId, profileId, streamId) VALUES (1, 0, 2)") }
        // Same call as before, with a new ChannelCache over the same archive context.
        val shown = sportsEvents(settings, c.sessionRepository.get() as SessionRepository, ChannelCache(a.channels, a.hub, settings), db, c.channelRepository.get() as ChannelRepository).first()
        assertEquals(listOf("Arena HD"), shown.single().channels.map { it.channelName })
    }
}
