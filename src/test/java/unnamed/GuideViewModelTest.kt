/*
 * Exercises StatusHolder on the application container's own database and services. viewModel seeds
 * one playlist with two categories and two channels, runs guide XML through XmlTvParser into the
 * EPG upsert calls, then builds the holder and keeps its uiState collected. awaitState pumps the
 * main looper until a finished state for playlist 1 passes a predicate. The tests move the day
 * window, the group filter and the active profile, toggle reminders, and open the programme
 * dialog, then check rows, groups, WorkManager's unique work and the dialog's selection. The init
 * block puts in a synchronous WorkManager before any test body runs.
 */
package unnamed

import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.bribevik.app.BribevikApplication
import tv.bribevik.core.database.BribevikDatabase

/** The guide's view model (StatusHolder) on the app's services and a guide written as EpgSyncer writes it. */
@RunWith(RobolectricTestRunner::class)
class GuideViewModelTest {
    /**
     * All services come from the one application container, so the seeding SQL, the settings and
     * the holder all reach the same database.
     */
    private val app = ApplicationProvider.getApplicationContext<Context>() as BribevikApplication
    private val db = app.container.database.get() as BribevikDatabase
    private val settings = app.container.settings.get() as SettingsRepository
    /**
     * One hour in milliseconds. Each programme lasts exactly this long, and the day shifts below
     * are multiples of it.
     */
    private val hour = 3_600_000L

    /**
     * Formats epoch milliseconds as an XMLTV "yyyyMMddHHmmss Z" stamp. The zone is fixed to UTC so
     * the stored start does not depend on the machine's zone.
     */
    private fun xmltvTime(ms: Long) =
        SimpleDateFormat("yyyyMMddHHmmss Z").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(ms))

    /** Channels news (group g1, with catch-up) and sport (g2) of playlist 1, and the guide's programmes (start, title) of channel "news". */
    private fun viewModel(vararg programmes: Pair<Long, String>): StatusHolder = runBlocking {
        // Seeds playlist 1 in one DbTransactions call. The categories insert is positional:
        // (playlistId, type, categoryId, name, sortOrder, isAdult, hash).
        DbTransactions.performSuspending(db, false, true) { c: SQLiteConnection ->
            c.execSQL("INSERT INTO playlists (id, name, type, encryptedCredentials, liveOutputFormat, preferredServerIndex, usesCleartext, createdAt) VALUES (1, 'Home', 'M3U', X'00', 'ts', 0, 0, 1)")
            // g1 and g2 are both non-adult, with sortOrder 0 and 1.
            c.execSQL("INSERT INTO categories VALUES (1, 'live', 'g1', 'News', 0, 0, 0), (1, 'live', 'g2', 'Sport', 1, 0, 0)")
            // Stream 7 carries guide id "news" and three catch-up days. Stream 8 carries "sport"
            // and no catch-up. Their sortOrder 0 and 1 matches the row order the tests expect.
            c.execSQL("INSERT INTO live_channels (playlistId, streamId, name, epgChannelId, categoryId, hasCatchUp, catchUpDays, sortOrder, hash) VALUES (1, 7, 'News One', 'news', 'g1', 1, 3, 0, 0), (1, 8, 'Sport One', 'sport', 'g2', 0, 0, 1, 0)")
        }
        // Playlist 1 with profile 0 becomes active. awaitState accepts only states whose sourceId
        // is 1.
        settings.setActivePlaylistAndProfile(1L, 0L)
        // Parsed and stored as EpgSyncer.syncEpg does it (XmlTvParser into the EPG DAO).
        val xml = buildString {
            append("<tv><channel id=\"news\"><display-name>News</display-name></channel>")
            // Each (start, title) pair becomes a one-hour programme on channel "news". A call with
            // no pairs yields a guide with the channel and no programmes.
            programmes.forEach { (start, title) ->
                append("<programme start=\"${xmltvTime(start)}\" stop=\"${xmltvTime(start + hour)}\" channel=\"news\"><title>$title</title></programme>")
            }
            append("</tv>")
        }.toByteArray()
        // The parser's callbacks turn each parsed channel and programme into an entity for
        // playlist 1 and collect them in these lists.
        val channelRows = ArrayList<EpgChannelEntity>()
        val programmeRows = ArrayList<EpgProgrammeEntity>()
        val parser = XmlTvParser({ channelRows.add(it.toEntity(1L)) }, { programmeRows.add(it.toEntity(1L)) })
        // The whole document goes in through a single feed call, and finish ends the parse. The
        // lists are written only after that.
        parser.feed(xml, xml.size)
        parser.finish()
        // Channels are upserted before programmes, both through the same store.
        val store: DispatcherSet = db.serviceHub()
        store.upsertChannels(channelRows)
        store.upsertProgrammes(programmeRows)
        val session = app.container.sessionRepository.get() as SessionRepository
        // A collector launched in the holder's own viewModelScope keeps uiState collected, so
        // awaitState can read its current value.
        StatusHolder(
            app.container.playlistCache.get() as PlaylistCache, app.container.channelRepository.get() as ChannelRepository,
            ChannelCache(CacheRepository(db), ServiceHub(db), settings), ReminderScheduler(app, db.programmeCleanerHolder(), session),
        ).also { vm -> vm.viewModelScope.launch { vm.uiState.collect {} } }
    }

    /**
     * Polls up to 200 times, 25 ms apart (about 5 s plus looper work). Each round first runs
     * pending main-looper tasks. It then returns the first state that has stopped loading, belongs
     * to source 1 and passes test. On timeout fail throws; the error call after it only gives the
     * function its non-null return, since fail never returns.
     */
    private fun StatusHolder.awaitState(test: (StatusUiState) -> Boolean): StatusUiState {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            (uiState.value as StatusUiState).takeIf { !it.loading && it.sourceId == 1L && test(it) }?.let { return it }
            Thread.sleep(25)
        }
        fail("guide state never matched: ${uiState.value}")
        error("unreachable")
    }

    @Test
    fun listsTheDaysProgrammesAndSetsAReminder() {
        val now = System.currentTimeMillis()
        // The old programme ran from three hours back to two hours back, so it ended before any
        // window starting 30 to 45 minutes ago.
        val vm = viewModel(now + hour to "Evening News", now - 3 * hour to "Old News")
        // The window starts half an hour back, rounded down to a quarter hour.
        val start = vm.dayStart.value
        assertEquals(0L, start % (15 * 60_000L))
        // Example: now at 10:52, minus 30 minutes, is 10:22, which rounds down to 10:15, 37
        // minutes back. Rounding drops at most 14 minutes 59 seconds, so the start always lies 30
        // to 45 minutes before now.
        assertEquals(true, start in now - 45 * 60_000L..now - 30 * 60_000L)

        // Waits until the guide programmes have reached at least one row, not just the channel
        // list.
        val state = vm.awaitState { s -> s.channels.any { it.programmes.isNotEmpty() } }
        assertEquals(listOf("News One", "Sport One"), state.channels.map { it.name })
        val news = state.channels[0]
        // The programme that ended before the window is left out.
        assertEquals(listOf("Evening News"), news.programmes.map { it.title })

        // single also checks that exactly one programme is left in the row.
        val programme = news.programmes.single()
        // The dialog's list button (RetryEvent's GuideCheckTask, kind 1) sets it.
        runBlocking { GuideCheckTask(vm, 1L, ProgrammeDetail(news.channel, programme, ProgrammeState.UPCOMING), null, 1.toByte()).invoke(this) }
        // The unique work name comes from playlist 1, profile 0, stream 7 and the programme start
        // in seconds.
        val work = vm.reminders.workName(1L, 0L, 7L, programme.startMillis / 1000L)
        // With the synchronous executors from init, the enqueued work is visible at once, without
        // waiting.
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfosForUniqueWork(work).get().single().state)
        // Toggled again, the stored reminder is cleared and its work cancelled.
        runBlocking { vm.toggleReminder(news.channel, programme) }
        // The cancelled work stays queryable under its unique name, so the same lookup now reports
        // CANCELLED.
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(app).getWorkInfosForUniqueWork(work).get().single().state)
    }

    @Test
    fun aPastProgrammeOnACatchUpChannelCanBePlayed() {
        val now = System.currentTimeMillis()
        // A programme that started 24 hours ago lies outside the first window.
        val vm = viewModel(now - 24 * hour to "Yesterday")
        // Moving dayStart back by exactly 24 hours brings that programme into the window.
        vm.dayStart.value = vm.dayStart.value - 24 * hour
        // Stream 7 was seeded with hasCatchUp 1 and three catch-up days, which this past programme
        // relies on.
        val news = vm.awaitState { s -> s.channels.firstOrNull()?.programmes?.isNotEmpty() == true }.channels[0]
        // The screen's onEvent (PlayerCommandHandler kind 9) opens the dialog: its play button is on.
        PlayerCommandHandler(1, vm, StatusHolder::class.java, "onEvent", "onEvent(Ltv/bribevik/feature/epg/GuideEvent;)V", 0, 9.toByte())
            .invoke(ProgramClicked(news.channel, news.programmes.single()))
        // selection is collected in the holder's scope so its value follows the opened dialog.
        // idle then runs that launch.
        vm.viewModelScope.launch { vm.selection.collect {} }
        shadowOf(Looper.getMainLooper()).idle()
        // primaryEnabled being true is the play button being on for a past programme on a catch-up
        // channel.
        assertEquals(true, vm.selection.value?.primaryEnabled)
    }

    @Test
    fun nextDayAndGroupFilterChangeTheRows() {
        val now = System.currentTimeMillis()
        // "Today" starts in one hour and "Tomorrow" in 26 hours. Each test window therefore shows
        // exactly one of them.
        val vm = viewModel(now + hour to "Today", now + 26 * hour to "Tomorrow")
        // Waits for the first window, which must show only "Today".
        vm.awaitState { s -> s.channels.firstOrNull()?.programmes?.map { it.title } == listOf("Today") }
        // A day later by exactly 24 hours (PlayerCommandHandler's NextDayEvent).
        vm.dayStart.value = vm.dayStart.value + 24 * hour
        vm.awaitState { s -> s.channels.firstOrNull()?.programmes?.map { it.title } == listOf("Tomorrow") }
        // Filtering to g2 must leave only stream 8's row.
        vm.groupSelection.value = "g2"
        // Waits until the state reports g2 as selected and holds a single row.
        val sport = vm.awaitState { s -> s.selectedGroup == "g2" && s.channels.size == 1 }
        assertEquals("Sport One", sport.channels.single().name)
        // The groups list stays complete, in sortOrder, while one group is selected.
        assertEquals(listOf("g1", "g2"), sport.groups.map { it.id })
        // A category with a channel a later sync adds: the groups are read again.
        runBlocking {
            // Adds category g3 with sortOrder 2, and one channel in it that has no guide id.
            DbTransactions.performSuspending(db, false, true) { c: SQLiteConnection ->
                c.execSQL("INSERT INTO categories VALUES (1, 'live', 'g3', 'Kids', 2, 0, 0)")
                c.execSQL("INSERT INTO live_channels (playlistId, streamId, name, categoryId, hasCatchUp, catchUpDays, sortOrder, hash) VALUES (1, 10, 'Kids One', 'g3', 0, 0, 2, 0)")
            }
        }
        // The holder picks up the new group without being rebuilt.
        vm.awaitState { s -> s.groups.map { it.id } == listOf("g1", "g2", "g3") }
    }

    @Test
    fun theRowsAndGroupsKeepToTheProfilesView() {
        // A single programme starting now is enough for the rows to load.
        val vm = viewModel(System.currentTimeMillis() to "News")
        runBlocking {
            DbTransactions.performSuspending(db, false, true) { c: SQLiteConnection ->
                c.execSQL("INSERT INTO categories VALUES (1, 'live', 'x', 'Adult', 2, 1, 0), (1, 'live', 'r', 'Radio', 3, 0, 0)")
                c.execSQL("INSERT INTO live_channels (playlistId, streamId, name, epgChannelId, categoryId, hasCatchUp, catchUpDays, sortOrder, hash) VALUES (1, 9, 'Late', 'late', 'x', 0, 0, 2, 0)")
            }
        }
        // The adult category and its channel stay out; a group without channels (radio only) too.
        val all = vm.awaitState { s -> s.groups.isNotEmpty() && s.channels.size == 2 }
        // Only g1 and g2 remain: x is adult and r has no channels.
        assertEquals(listOf("g1", "g2"), all.groups.map { it.id })
        assertEquals(listOf("News One", "Sport One"), all.channels.map { it.name })
        // A kids profile allowed News sees its channel and group only.
        runBlocking {
            DbTransactions.performSuspending(db, false, true) { c: SQLiteConnection ->
                c.execSQL("INSERT INTO profiles (profileId, name, avatar, isKids, sortOrder, createdAt) VALUES (2, 'Anna', 0, 1, 0, 0)")
                c.execSQL("INSERT INTO kid_allowed_categories (profileId, playlistId, type, categoryId) VALUES (2, 1, 'live', 'g1')")
            }
            // Switching the active profile alone must refilter the open holder.
            settings.setActivePlaylistAndProfile(1L, 2L)
        }
        // Waits until both the groups and the rows have narrowed to one each.
        val kids = vm.awaitState { s -> s.groups.size == 1 && s.channels.size == 1 }
        assertEquals(listOf("g1"), kids.groups.map { it.id })
        assertEquals(listOf("News One"), kids.channels.map { it.name })
    }

    /**
     * Kotlin runs this block in textual order, after the property initialisers above it, each time
     * JUnit creates a test instance. It points WorkManager.getInstance at a TestWorkManagerImpl
     * whose executor and task executor are synchronous. Reminder work is therefore enqueued and
     * cancelled on the calling thread, so state queries see it right away.
     */
    init {
        val config = Configuration.Builder(app.workManagerConfiguration)
            .setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor()).build()
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
    }
}
