/*
 * Checks that SearchStateHolder shows a live sync's pending removal for the active playlist, and
 * that keepPreviousList clears it while the playlist stays selected. The sync_state row is written
 * directly. A collector in the holder's scope keeps its state flow live. The local await idles the
 * main looper between polls.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import android.os.Looper
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.bribevik.app.BribevikApplication
import tv.bribevik.core.database.BribevikDatabase

/** The home screen's removal prompt (SettingsComposables kind 4): SearchStateHolder shows the live sync's pending removal, and "keep" drops it. */
@RunWith(RobolectricTestRunner::class)
class HomeRemovalPromptTest {
    private val app = ApplicationProvider.getApplicationContext<BribevikApplication>()

    @Test
    fun pendingRemovalIsShownAndKeepingThePreviousListDropsIt() {
        val c = app.container
        val sql = (c.database.get() as BribevikDatabase).openHelper.writableDatabase
        sql.execSQL("INSERT INTO playlists (id, name, type, encryptedCredentials, liveOutputFormat, preferredServerIndex, usesCleartext, createdAt) VALUES (4, 'Home', 'M3U', X'00', 'ts', 0, 0, 1)")
        // Seeds a live sync of 20 items with 15 pending removals out of 20.
        sql.execSQL("INSERT INTO sync_state (playlistId, kind, lastSuccessAt, itemCount, pendingRemovalCount, pendingRemovalOf, pendingRematchMatched," +
            " pendingRematchTotal, rematchedCount, purgedUserDataCount) VALUES (4, 'live', 1, 20, 15, 20, 0, 0, 0, 0)")
        runBlocking { (c.settings.get() as SettingsRepository).setActivePlaylistAndProfile(4, 1) }
        val holder = SearchStateHolder(c.playlistCache.get() as PlaylistCache, c.channelRepository.get() as ChannelRepository,
            c.vodRepository.get() as VodRepository, c.seriesRepository.get() as SeriesRepository, c.programGuideCache.get() as ProgramGuideCache,
            c.archiveContext.get() as ArchiveContext)
        // Reads null until the state has a status.
        val removal = { (holder.state.flow.value as HomeState).status?.pendingRemoval }
        // The state is shared while collected; the stores write off the main thread.
        ViewModelScopes.scopeOf(holder).launch { holder.state.flow.collect { } }
        // Up to 100 rounds, 50 ms apart, each running pending main-looper work before the check.
        fun await(check: () -> Boolean) { for (i in 0 until 100) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(50) } }
        await { removal() != null }
        // removed carries the seeded pendingRemovalCount of 15.
        assertEquals(15, removal()?.removed)

        holder.keepPreviousList()
        await { removal() == null }
        assertNull(removal())
        // Keeping the previous list leaves playlist 4 selected.
        assertEquals(4L, (holder.state.flow.value as HomeState).selected?.id)
    }
}
