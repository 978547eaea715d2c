/*
 * Drives a LiveViewModel built from the application container over two cached "news" channels,
 * numbered 7 and 12, and checks what typed numbers and the group filter do to its flows. model()
 * writes the rows, makes playlist 1 active under profile 0 and returns only once the UI state
 * reports source 1, so each test starts from a loaded model. Every wait goes through await, which
 * idles the Robolectric main looper before each check.
 */
package unnamed

import android.content.Context
import android.os.Looper
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.bribevik.app.BribevikApplication

/**
 * Typing a channel number on the Live screen (LiveViewModel with the container's services): the
 * channel with that number in the active playlist becomes the play request and the input clears;
 * a number no channel has stays as typed, marked consumed.
 */
@RunWith(RobolectricTestRunner::class)
class LiveChannelNumberTest {
    /**
     * Every row is in playlist 1 and category "news"; the number fills both number slots, and the
     * id is reused in the slot the store tests fill with the hash.
     */
    private fun channel(id: Long, number: Int, name: String) =
        ChannelEntity(1L, id, number, name, null, null, "news", false, 0, null, number, id, null, null)

    /**
     * Polls up to 200 times, 20 ms apart (about 4 s), idling the main looper before each check; on
     * timeout it returns quietly, so the assertion after it is what reports the failure.
     */
    private fun await(what: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return
            Thread.sleep(20)
        }
    }

    private suspend fun model(): LiveViewModel {
        val app = ApplicationProvider.getApplicationContext<Context>() as BribevikApplication
        val c = app.container
        // Rows as the live sync writes them (ChannelUrlSource.upsert), and the playlist made active.
        c.cacheRepository().upsert(listOf(channel(101, 7, "News One"), channel(102, 12, "Sport One")))
        val settings = c.settings.get() as SettingsRepository
        // Playlist 1 is the one the rows above were written to, so the model's channel queries
        // find them.
        settings.setActivePlaylistAndProfile(1L, 0L)
        val model = LiveViewModel(
            settings, c.channelRepository.get() as ChannelRepository, c.sessionRepository.get() as SessionRepository,
            c.playbackController.get() as PlaybackController, c.profileSettings.get() as ProfileSettings, settings,
            c.programGuideCache.get() as ProgramGuideCache, c.archiveContext.get() as ArchiveContext,
            c.deviceCapabilities.get() as DeviceCapabilities,
        )
        // Returning only after sourceId is 1 means the model has taken up the active playlist
        // before any test types a number.
        await { (model.uiState.value as LiveUiState).sourceId == 1L }
        return model
    }

    @Test
    fun typedNumberJumpsToItsChannel() = runBlocking {
        val model = model()

        // "12" is the number of Sport One, stream 102.
        model.channelNumberInput.value = x45("12", false)
        model.submitChannelNumber()
        await { model.playRequest.value != null }
        assertEquals("Sport One", (model.playRequest.value as ChannelId).name)
        assertNull(model.channelNumberInput.value)

        model.channelNumberInput.value = x45("99", false)
        model.submitChannelNumber()
        // The wait is on consumed, not on the play request, because the play request still holds
        // Sport One from the first submit.
        await { (model.channelNumberInput.value as x45?)?.consumed == true }
        assertEquals("99", (model.channelNumberInput.value as x45).text)
    }

    /** DelayedActionRunner kind 4 (what each digit restarts): the number is submitted 1.5 s after the last digit. */
    @Test
    fun typedNumberIsSubmittedAfterAPause() = runBlocking {
        val model = model()
        model.channelNumberInput.value = x45("7", false)
        // Starts DelayedActionRunner kind 4 through CancellationCheck.launch and keeps the job in
        // channelNumberJob, the way a typed digit schedules the submit.
        model.channelNumberJob = CancellationCheck.launch(gf8.a(model), null, null, DelayedActionRunner(4, null, model), 3)
        // 1400 ms of looper time is short of the 1.5 s delay; the real sleep and extra idle let
        // any stray work land before the play request is checked to be still null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400))
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(model.playRequest.value)
        // 100 ms more makes 1500 ms, so the pending "7" is submitted and News One, number 7,
        // becomes the play request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        await { model.playRequest.value != null }
        assertEquals("News One", (model.playRequest.value as ChannelId).name)
    }

    /** The channel column follows the focused category: all channels, then one provider category. */
    @Test
    fun channelColumnFollowsTheFocusedCategory() = runBlocking {
        val model = model()
        await { (model.channelPagesFlow.value as ChannelPages).itemCount == 2 }
        assertEquals(listOf("News One", "Sport One"), (model.channelPagesFlow.value as ChannelPages).items.map { it.name })
        // Both rows are in "news", so the "sport" filter leaves the column empty.
        model.groupFilter.value = GroupFilter("sport")
        await { (model.channelPagesFlow.value as ChannelPages).itemCount == 0 }
        assertEquals(0, (model.channelPagesFlow.value as ChannelPages).itemCount)
    }
}
