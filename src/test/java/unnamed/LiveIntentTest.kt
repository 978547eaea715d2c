/*
 * Builds the container's LiveViewModel over two channels in different categories and feeds it
 * LiveEvents through a PlayerCommandHandler bound to its onEvent, then waits for the pages, UI
 * state or overlay to follow. Quick-menu tests send their events through LiveScreenActions.action
 * and a LiveEventSink. Guide and catch-up tests write programmes with raw SQL on the model's
 * database. Stream tests add a playlist to the PlaylistCache and resolve URLs against it.
 */
package unnamed

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.bribevik.app.BribevikApplication

/**
 * The Live screen's intents through its bound onEvent (PlayerCommandHandler kind 15): focusing a
 * channel and toggling its favourite stores it for the profile, so the favourites category lists
 * it; toggling again removes it.
 */
@RunWith(RobolectricTestRunner::class)
class LiveIntentTest {
    /**
     * Same polling as the other Live tests: 200 tries, 20 ms apart, the main looper idled first, a
     * quiet return on timeout.
     */
    private fun await(what: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return
            Thread.sleep(20)
        }
    }

    private fun pages(model: LiveViewModel) = model.channelPagesFlow.value as ChannelPages

    /** The container's Live view model on a playlist of two channels, and its bound onEvent. */
    private suspend fun model(): Pair<LiveViewModel, PlayerCommandHandler> {
        val app = ApplicationProvider.getApplicationContext<Context>() as BribevikApplication
        val c = app.container
        // News One (number 7, "news") and Sport One (number 12, "sport") sit in different
        // categories, so a category filter can split them.
        c.cacheRepository().upsert(listOf(
            ChannelEntity(1L, 101, 7, "News One", null, null, "news", false, 0, null, 7, 101, null, null),
            ChannelEntity(1L, 102, 12, "Sport One", null, null, "sport", false, 0, null, 12, 102, null, null),
        ))
        val settings = c.settings.get() as SettingsRepository
        settings.setActivePlaylistAndProfile(1L, 0L)
        val model = LiveViewModel(
            settings, c.channelRepository.get() as ChannelRepository, c.sessionRepository.get() as SessionRepository,
            c.playbackController.get() as PlaybackController, c.profileSettings.get() as ProfileSettings, settings,
            c.programGuideCache.get() as ProgramGuideCache, c.archiveContext.get() as ArchiveContext,
            c.deviceCapabilities.get() as DeviceCapabilities,
        )
        // Bound to the model's onEvent by name and JVM descriptor, with kind 15; invoking it with
        // a LiveEvent delivers that event to the model.
        val onEvent = PlayerCommandHandler(1, model, LiveViewModel::class.java, "onEvent", "onEvent(Ltv/bribevik/feature/live/LiveEvent;)V", 0, 15.toByte())
        await { pages(model).itemCount == 2 }
        return model to onEvent
    }

    private fun selected(model: LiveViewModel) = (model.uiState.value as LiveUiState).selectedGroupKey

    @Test
    fun favoriteToggledFillsTheFavoritesCategory() = kotlinx.coroutines.runBlocking {
        val (model, onEvent) = model()
        val sport = pages(model).items.first { it.name == "Sport One" }

        // FavoriteToggled acts on the focused channel, so ChannelFocused must come first.
        onEvent.invoke(ChannelFocused(sport))
        onEvent.invoke(FavoriteToggled)
        onEvent.invoke(GroupFocused("__favorites__"))
        await { pages(model).itemCount == 1 }
        assertEquals(listOf("Sport One"), pages(model).items.map { it.name })

        // Sport One is still focused, so the second toggle removes it and the favourites column
        // empties.
        onEvent.invoke(FavoriteToggled)
        await { pages(model).itemCount == 0 }
        assertEquals(0, pages(model).itemCount)
    }

    /**
     * A picked category (GroupSelected) becomes the UI state's selected one: Recent lists the
     * played channel; picking All channels (null) again leaves it.
     */
    @Test
    fun groupSelectedBecomesTheSelectedCategory() = kotlinx.coroutines.runBlocking {
        val (model, onEvent) = model()
        // recordPlayback for stream 101 puts News One in the recent list before Recent is picked.
        model.channelRepository.recordPlayback(1L, 101L)
        onEvent.invoke(GroupSelected("__recent__"))
        // The wait covers both the selected key and the one recent row, the two things asserted
        // next.
        await { selected(model) == "__recent__" && pages(model).itemCount == 1 }
        assertEquals("__recent__", selected(model))
        assertEquals(listOf("News One"), pages(model).items.map { it.name })

        onEvent.invoke(GroupSelected(null))
        await { selected(model) == null }
        assertEquals(null, selected(model))
    }

    /**
     * The quick menu's custom groups: "New group" (ChannelRenamed) makes the group with the focused
     * channel; another channel's "Add to <group>" (the menu's action with LiveGroupPick) puts it in
     * through the picker's GroupDialogConfirmed; the group's category lists both.
     */
    @Test
    fun quickMenuGroupsFillACustomGroup() = kotlinx.coroutines.runBlocking {
        val (model, onEvent) = model()
        val news = pages(model).items.first { it.name == "News One" }
        val sport = pages(model).items.first { it.name == "Sport One" }
        onEvent.invoke(ChannelFocused(news))
        onEvent.invoke(ChannelRenamed("Evening"))
        // The group has no id until the model stores it, and its "__group_<id>" key is needed
        // below.
        await { (model.uiState.value as LiveUiState).groups.isNotEmpty() }
        // single() throws unless exactly one group exists, so the new group must be the only one.
        val group = (model.uiState.value as LiveUiState).groups.single() as GroupItem

        onEvent.invoke(ChannelFocused(sport))
        val sink = LiveEventSink(1, model, LiveViewModel::class.java, "onEvent", "onEvent(Ltv/bribevik/feature/live/LiveEvent;)V", 0, 15.toByte())
        // The pick names the group by its "__group_" key and title, with Sport One as the menu's
        // channel, so the sink's event adds Sport One to the group just made.
        LiveScreenActions.action(-1, sink, QuickMenuState(sport, emptySet(), false, false, false, false), pages(model), null,
            StateFactory.mutableStateOf(null), LiveGroupPick(ChannelGroup("__group_${group.id}", group.title), true))
        onEvent.invoke(GroupFocused("__group_${group.id}"))
        await { pages(model).itemCount == 2 }
        assertEquals(listOf("News One", "Sport One"), pages(model).items.map { it.name })
    }

    /** The mini preview: on a device with the memory for it, the focused channel plays after 400 ms (DelayedActionRunner kind 6). */
    @Test
    fun focusedChannelPlaysInTheMiniPreview() = kotlinx.coroutines.runBlocking {
        val app = ApplicationProvider.getApplicationContext<Context>() as BribevikApplication
        shadowOf(app.getSystemService(android.app.ActivityManager::class.java)).setMemoryClass(256)
        val (model, onEvent) = model()
        // The new playlist's id becomes the focused channel's source.
        val id = (app.container.playlistCache.get() as PlaylistCache).addXtreamPlaylist("demo", "demo", null, AddPlaylistFixture.base, "Stand-in")
        onEvent.invoke(ChannelFocused(ChannelId(101L, id, 101L, "News One")))
        // 500 ms of looper time passes the 400 ms preview delay.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        await { (model.playingChannel.value as ChannelId?)?.channelId == 101L }
        assertEquals(101L, (model.playingChannel.value as ChannelId?)?.channelId)
        // stopWatching ends the playback started above before the controller is reset.
        model.stopWatching()
        // The player's MediaSession id is free again for later tests.
        model.playbackController.resetState()
    }

    /** The quick menu's "Stream format" (LiveQuickAction.FORMAT): an Xtream channel's stream switches to HLS, then back to MPEG-TS. */
    @Test
    fun quickMenuStreamFormatSwitchesTheStream() = kotlinx.coroutines.runBlocking {
        val (model, _) = model()
        val cache = (ApplicationProvider.getApplicationContext<Context>() as BribevikApplication).container.playlistCache.get() as PlaylistCache
        val id = cache.addXtreamPlaylist("demo", "demo", null, AddPlaylistFixture.base, "Stand-in")
        val channel = ChannelId(101L, id, 101L, "World News 24")
        val sink = LiveEventSink(1, model, LiveViewModel::class.java, "onEvent", "onEvent(Ltv/bribevik/feature/live/LiveEvent;)V", 0, 15.toByte())
        // Each call runs FORMAT once, waits for the overlay naming the new format, then returns
        // stream 101's resolved URL, so the first call switches to HLS and the second switches
        // back.
        fun pick(expected: String): String {
            LiveScreenActions.action(-1, sink, QuickMenuState(channel, emptySet(), false, false, false, false), pages(model), null, StateFactory.mutableStateOf(null), LiveQuickAction.FORMAT)
            await { (model.overlayMessage.value as OverlayMessage?)?.text == "Stream format: $expected" }
            // resolveUrl suspends, so this plain local function blocks on it with runBlocking.
            return kotlinx.coroutines.runBlocking { (model.channelRepository.resolveUrl(id, 101L, null) as StreamResult).url }
        }
        assertTrue(pick("HLS").endsWith("/live/demo/demo/101.m3u8"))
        assertTrue(pick("MPEG-TS").endsWith("/live/demo/demo/101.ts"))
    }

    /** The details dialog's guide channel (epg_mapping_overrides): a channel without a guide id, mapped to a guide channel, shows its programme. */
    @Test
    fun guideChannelPickedForAChannelGivesItsProgrammes() = kotlinx.coroutines.runBlocking {
        val (model, _) = model()
        val now = System.currentTimeMillis() / 1000
        // Raw inserts into the guide tables, run through DbTransactions.performSuspending on the
        // model's database.
        DbTransactions.performSuspending(model.archiveContext.channels.database, false, true) { c: androidx.sqlite.SQLiteConnection ->
            for ((epg, title) in listOf("news" to "Morning Report", "sport" to "Match Day")) {
                // Two guide channels, each with one programme from now - 60 to now + 600, so both
                // are on air when read.
                c.prepare("INSERT INTO epg_channels (playlistId, epgChannelId, displayName, hash) VALUES (1, '$epg', '$title', 0)").use { it.step() }
                c.prepare("INSERT INTO epg_programmes (playlistId, epgChannelId, startEpochSec, endEpochSec, title, hash) VALUES (1, '$epg', ${now - 60}, ${now + 600}, '$title', 0)").use { it.step() }
            }
        }
        val sport = pages(model).items.first { it.name == "Sport One" }
        assertEquals(listOf("Match Day", "Morning Report"), model.guideChannels(1L).map { it.second })
        // Sport One's row has no guide id, so before the override it has no current programme.
        assertEquals(null, model.suspendableSource.fetchPrograms(1L, 102L)?.now?.title)
        model.setGuideChannel(sport, "news")
        // After setGuideChannel maps stream 102 to "news", channelProgrammes[102] holds the on-air
        // programme of "news".
        assertEquals("Morning Report", (model.channelProgrammes[102L] as NowNextPair?)?.now?.title)
    }

    /** Catch-up (CatchupRequested) lists the focused channel's programmes of its catch-up days that have started, the latest first. */
    @Test
    fun catchupListsTheProgrammesOfTheArchiveDays() = kotlinx.coroutines.runBlocking {
        val (model, onEvent) = model()
        val app = ApplicationProvider.getApplicationContext<Context>() as BribevikApplication
        // Archive One is the only row with a guide id ("arch") and the true flag; it is added
        // after the model started, so it reaches the pages through the observed list.
        app.container.cacheRepository().upsert(listOf(ChannelEntity(1L, 103, 3, "Archive One", null, "arch", "news", true, 1, null, 3, 103, null, null)))
        val now = System.currentTimeMillis() / 1000
        DbTransactions.performSuspending(model.archiveContext.channels.database, false, true) { c: androidx.sqlite.SQLiteConnection ->
            for ((start, title) in listOf(now - 2 * 86400 to "Too Old", now - 7200 to "Earlier", now - 600 to "On Air", now + 1200 to "Later")) {
                c.prepare("INSERT INTO epg_programmes (playlistId, epgChannelId, startEpochSec, endEpochSec, title, hash) VALUES (1, 'arch', ?, ?, ?, 0)").use {
                    it.bindLong(1, start)
                    // On Air runs to now + 1200, spanning the request time; the others last 1800
                    // s.
                    it.bindLong(2, if (title == "On Air") now + 1200 else start + 1800)
                    it.bindText(3, title)
                    it.step()
                }
            }
        }
        await { pages(model).items.any { it.name == "Archive One" } }
        onEvent.invoke(ChannelFocused(pages(model).items.first { it.name == "Archive One" }))
        // The request takes milliseconds, hence now * 1000 on the seconds clock.
        onEvent.invoke(CatchupRequested(now * 1000))
        await { model.archiveChannel.value != null }
        // Later has not started and Too Old falls outside the catch-up days, leaving On Air then
        // Earlier, the latest first.
        assertEquals(listOf("On Air", "Earlier"), (model.archiveProgrammes.value as List<*>).map { (it as ProgrammeSlot).title })
    }

    /** The other versions of a channel (the quick menu's entry, the versions dialog): the column's channels with its cleaned name. */
    @Test
    fun otherVersionsShareTheCleanedName() {
        val hd = ChannelId(1L, 1L, 1L, "Sport One HD")
        val fhd = ChannelId(2L, 1L, 2L, "Sport One FHD")
        // Set directly as the column's shown channels; Sport Two's name differs and hd is not
        // counted as its own version, so only fhd is returned.
        LiveVersions.shown = listOf(hd, ChannelId(3L, 1L, 3L, "Sport Two"), fhd)
        assertEquals(listOf(fhd), (VersionLookup(null, hd, 1).invoke() as ChannelVersions).versions)
    }
}
