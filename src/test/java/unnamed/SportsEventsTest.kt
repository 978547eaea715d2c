/*
 * Builds an in-memory Room database, seeds channels, one favourite and guide rows with raw SQL,
 * then runs EpgProgrammeLoader once at a fixed instant and checks the events it emits. exec sends
 * its statements through one DbTransactions.performSuspending call, while channel and programme
 * only build the INSERT text. The loader reports through a FlowCollector that keeps its last list.
 * JUnit makes a new instance for each test, so each test gets its own empty database, and close
 * releases it afterwards.
 */
package unnamed

import androidx.room.Room
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.bribevik.core.database.BribevikDatabase

/** Today's sports events from the guide (EpgProgrammeLoader) on the real database. */
@RunWith(RobolectricTestRunner::class)
class SportsEventsTest {
    /**
     * In memory only, so nothing outlives the instance; the schema comes from the database class,
     * which is why the raw inserts below must match its tables.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BribevikDatabase::class.java).build()

    @After
    fun close() = db.close()

    private fun exec(vararg sql: String) = runBlocking {
        // All statements run inside one performSuspending call; the block's parameter is typed Any
        // and cast to SQLiteConnection before each execSQL.
        DbTransactions.performSuspending(db, false, true) { c: Any -> sql.forEach { (c as SQLiteConnection).execSQL(it) } }
    }

    /**
     * streamId and sortOrder both take id, so channels keep their id order, and every row belongs
     * to playlist 1; names and EPG ids are pasted in as SQL literals, so test values contain no
     * single quotes.
     */
    private fun channel(id: Long, name: String, epg: String) =
        "INSERT INTO live_channels (playlistId, streamId, name, epgChannelId, hasCatchUp, catchUpDays, sortOrder, hash) VALUES (1, $id, '$name', '$epg', 0, 0, $id, 0)"

    /**
     * No column list, so the values follow the table's column order; times are given in
     * milliseconds and stored as seconds (now - hour / 2 becomes 1767259800), and a null category
     * is written as SQL NULL rather than a quoted string.
     */
    private fun programme(epg: String, start: Long, end: Long, title: String, category: String?) =
        "INSERT INTO epg_programmes VALUES (1, '$epg', ${start / 1000}, ${end / 1000}, '$title', NULL, ${category?.let { "'$it'" } ?: "NULL"}, 0)"

    @Test
    fun matchesOnSeveralChannelsMergeAndNonSportIsLeftOut() {
        // One hour in milliseconds, the unit of now.
        val hour = 3_600_000L
        val now = 1767261600000L // 2026-01-01 10:00 UTC
        // The s1 and s2 rows are one match under two titles (s2 starts a minute later); the Grand
        // Prix begins when the match ends and has no category; the news row is on n1; the last s1
        // row starts 15 hours ahead. The favorites row is what puts Sport 2 ahead of Sport 1 in
        // the channel order asserted below.
        exec(
            channel(1, "Sport 1", "s1"), channel(2, "Sport 2", "s2"), channel(3, "News 24", "n1"),
            "INSERT INTO favorites VALUES (1, 2, 1, 0, 0)",
            programme("s1", now - hour / 2, now + 3 * hour / 2, "Premier League: Arsenal vs Chelsea", "Sports"),
            programme("s2", now - hour / 2 + 60_000, now + 3 * hour / 2, "Arsenal v Chelsea (HD)", "Sport"),
            programme("s1", now + 3 * hour / 2, now + 2 * hour, "Grand Prix Qualifying", null),
            programme("n1", now, now + hour / 2, "World News", "News"),
            programme("s1", now + 15 * hour, now + 17 * hour, "Barcelona vs Real Madrid", "Sports"),
        )
        val app = RuntimeEnvironment.getApplication()
        val settings = SettingsRepository(app, DeviceCapabilities(app))
        // Settings and the cache read the same in-memory db that exec filled.
        val cache = ChannelCache(CacheRepository(db), ServiceHub(db), settings)
        var events: List<LiveEvent> = emptyList()
        // The loader object is invoked with the collector; each emission replaces events, and
        // runBlocking waits until the call returns.
        runBlocking { EpgProgrammeLoader(1L, now, 1L, cache)(FlowCollector { events = it }) }

        // Only two events, so neither the news programme nor the one 15 hours ahead is among them.
        assertEquals(2, events.size)
        val match = events[0]
        assertEquals(EventStatus.LIVE_NOW, match.status)
        // Home and away come from the part after "Premier League:", which becomes the competition.
        assertEquals("Arsenal" to "Chelsea", match.home to match.away)
        assertEquals("Premier League", match.competition)
        // The favourite channel is listed first.
        assertEquals(listOf("Sport 2", "Sport 1"), match.channels.map { it.channelName })
        // The second event starts 90 minutes after now and, despite its null category, is expected
        // as a sports event.
        assertEquals(EventStatus.STARTING_SOON, events[1].status)
        assertEquals("Grand Prix Qualifying", events[1].title)
    }
}
