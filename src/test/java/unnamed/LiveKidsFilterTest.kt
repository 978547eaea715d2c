/*
 * Seeds channels, categories and profiles into the container's database with raw SQL and builds a
 * LiveViewModel on it. Then, while the model runs, it changes the active profile, a category
 * filter or the session lock, and waits for the model's summary and channel pages to follow. The
 * first test covers the adult flag and a kids profile's allowed categories; the second covers a
 * locked category and unlocking it.
 */
package unnamed

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.bribevik.app.BribevikApplication
import tv.bribevik.core.database.BribevikDatabase

/**
 * The Live screen's lists within the profile's view (ChannelRepository.observeLiveFilter): an
 * adult category stays out of the category column and the channel column; a kids profile sees its
 * allowed categories only (and no channel focused under the profile before), again when they change
 * while the screen is open; a category the profile locked keeps its channels out of All channels
 * until the PIN unlocks the session.
 */
@RunWith(RobolectricTestRunner::class)
class LiveKidsFilterTest {
    /**
     * Same polling as the other Live tests: up to 200 idle-and-check rounds 20 ms apart, returning
     * quietly on timeout.
     */
    private fun await(what: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun adultCategoryOutAndKidsProfileKeptToItsCategories() = kotlinx.coroutines.runBlocking {
        val c = (ApplicationProvider.getApplicationContext<Context>() as BribevikApplication).container
        // Channels numbered 1 to 3, stream ids 101 to 103, one per category in list order.
        c.cacheRepository().upsert(listOf("news", "kids", "xxx").mapIndexed { i, cat ->
            ChannelEntity(1L, 101L + i, i + 1, "Channel $cat", null, null, cat, false, 0, null, i + 1, 101L + i, null, null)
        })
        val sql = (c.database.get() as BribevikDatabase).openHelper.writableDatabase
        // Only "xxx" has isAdult 1.
        sql.execSQL("INSERT INTO categories (playlistId, type, categoryId, name, sortOrder, isAdult, hash) VALUES (1, 'live', 'news', 'News', 0, 0, 0), (1, 'live', 'kids', 'Kids', 1, 0, 0), (1, 'live', 'xxx', 'XXX', 2, 1, 0)")
        // Profile 1 is a regular profile, profile 2 a kids one.
        sql.execSQL("INSERT INTO profiles (profileId, name, avatar, isKids, sortOrder, createdAt) VALUES (1, 'Ben', 0, 0, 0, 0), (2, 'Anna', 0, 1, 1, 0)")
        val settings = c.settings.get() as SettingsRepository
        settings.setActivePlaylistAndProfile(1L, 1L)
        val model = LiveViewModel(
            settings, c.channelRepository.get() as ChannelRepository, c.sessionRepository.get() as SessionRepository,
            c.playbackController.get() as PlaybackController, c.profileSettings.get() as ProfileSettings, settings,
            c.programGuideCache.get() as ProgramGuideCache, c.archiveContext.get() as ArchiveContext,
            c.deviceCapabilities.get() as DeviceCapabilities,
        )
        // Keys of the summary's categories, each read as a ProgrammeItem.
        fun categories() = (model.summary.value as LiveUiState).categories.map { (it as ProgrammeItem).key }
        fun channels() = (model.channelPagesFlow.value as ChannelPages).items.map { it.name }

        // Two channels, not three: the adult "xxx" row is left out even for profile 1, which is
        // not a kids profile.
        await { channels().size == 2 }
        assertEquals(listOf("news", "kids"), categories())
        assertEquals(listOf("Channel news", "Channel kids"), channels())
        // News One is focused under profile 1, so the switch can show that the focus does not
        // carry over.
        model.focusedChannel.updateState(null, ChannelId(101L, 1L, 101L, "Channel news"))

        // Anna, a kids profile, with nothing allowed yet, and no focused channel from Ben's list in the
        // preview pane; then the Kids category allowed while Live is open.
        settings.setActivePlaylistAndProfile(1L, 2L)
        // Profile 2 has no allowed categories yet, so both columns empty and currentChannel drops
        // the earlier focus.
        await { channels().isEmpty() && categories().isEmpty() && model.currentChannel() == null }
        assertEquals(emptyList<String>(), categories())
        assertEquals(null, model.currentChannel())
        // Allows "kids" for profile 2 in playlist 1 through the DAO while the model keeps running.
        CategoryFilterDao(c.database.get() as BribevikDatabase).insertAll(listOf(CategoryFilterEntity(2L, 1L, "live", "kids")))
        // Both columns follow the new filter row without a new view model.
        await { channels().size == 1 && categories().size == 1 }
        assertEquals(listOf("kids"), categories())
        assertEquals(listOf("Channel kids"), channels())
    }

    @Test
    fun lockedCategoryOutOfAllChannelsUntilTheSessionIsUnlocked() = kotlinx.coroutines.runBlocking {
        val c = (ApplicationProvider.getApplicationContext<Context>() as BribevikApplication).container
        c.cacheRepository().upsert(listOf("news", "sports").mapIndexed { i, cat ->
            ChannelEntity(1L, 101L + i, i + 1, "Channel $cat", null, null, cat, false, 0, null, i + 1, 101L + i, null, null)
        })
        val sql = (c.database.get() as BribevikDatabase).openHelper.writableDatabase
        sql.execSQL("INSERT INTO categories (playlistId, type, categoryId, name, sortOrder, isAdult, hash) VALUES (1, 'live', 'news', 'News', 0, 0, 0), (1, 'live', 'sports', 'Sports', 1, 0, 0)")
        // Profile 1 is the only profile and not a kids one, so only the lock can hide a category
        // here.
        sql.execSQL("INSERT INTO profiles (profileId, name, avatar, isKids, sortOrder, createdAt) VALUES (1, 'Ben', 0, 0, 0, 0)")
        val settings = c.settings.get() as SettingsRepository
        settings.setActivePlaylistAndProfile(1L, 1L)
        val locks = c.syncRepository.get() as SyncRepository
        // This call, with "sports" and true, sets the category lock the test relies on, before the
        // model exists.
        locks.upsertFavorite(1L, "live", "sports", true)
        val model = LiveViewModel(
            settings, c.channelRepository.get() as ChannelRepository, c.sessionRepository.get() as SessionRepository,
            c.playbackController.get() as PlaybackController, c.profileSettings.get() as ProfileSettings, settings,
            c.programGuideCache.get() as ProgramGuideCache, c.archiveContext.get() as ArchiveContext,
            c.deviceCapabilities.get() as DeviceCapabilities,
        )
        fun channels() = (model.channelPagesFlow.value as ChannelPages).items.map { it.name }
        // allCount is the All channels count in the summary, checked along with the pages.
        fun allCount() = (model.summary.value as LiveUiState).allCount

        // The locked "sports" row is out of both the pages and the count.
        await { channels().isNotEmpty() && allCount() == 1 }
        assertEquals(listOf("Channel news"), channels())
        assertEquals(1, allCount())
        // Once the session is unlocked, "sports" returns to the list and to the count without
        // rebuilding the model.
        locks.unlockSession()
        await { channels().size == 2 && allCount() == 2 }
        assertEquals(listOf("Channel news", "Channel sports"), channels())
        assertEquals(2, allCount())
    }
}
