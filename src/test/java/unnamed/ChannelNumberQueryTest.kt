/*
 * Checks channel-number lookup against Room's real schema in an in-memory database. exec() seeds
 * rows with raw SQL through DbTransactions.performSuspending. lookup() runs a ChannelQuery for
 * playlist 1 and returns the matching streamId, or null. The single test covers duplicate numbers,
 * a per-profile hidden channel, a locked channel, and adult and locked categories, each with and
 * without the bypass argument.
 */
package unnamed

import androidx.room.Room
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.bribevik.core.database.BribevikDatabase

/** Typing a channel number: ChannelQuery on the real database skips hidden, locked and adult channels. */
@RunWith(RobolectricTestRunner::class)
class ChannelNumberQueryTest {
    /**
     * JUnit creates a new instance per test, so every test gets its own empty in-memory database.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BribevikDatabase::class.java).build()

    @After
    fun close() = db.close()

    /**
     * All statements run in a single performSuspending call; the connection arrives untyped and is
     * cast to SQLiteConnection.
     */
    private fun exec(vararg sql: String) = runBlocking {
        DbTransactions.performSuspending(db, false, true) { c: Any -> sql.forEach { (c as SQLiteConnection).execSQL(it) } }
    }

    /**
     * Defaults: playlist 1, profile 1, bypass 0. A null result means no visible channel has that
     * number.
     */
    private fun lookup(number: Int, bypass: Int = 0, profileId: Long = 1L): Long? = runBlocking {
        (DbTransactions.performSuspending(db, true, false, ChannelQuery(number, bypass, 1L, profileId)) as ChannelEntity?)?.streamId
    }

    /**
     * Builds the insert for one channel of playlist 1. The category id is quoted straight into the
     * SQL.
     */
    private fun channel(streamId: Long, number: Int, category: String, sortOrder: Int) =
        "INSERT INTO live_channels (playlistId, streamId, number, name, categoryId, hasCatchUp, catchUpDays, sortOrder, hash) " +
            "VALUES (1, $streamId, $number, 'Channel $streamId', '$category', 0, 0, $sortOrder, 0)"

    @Test
    fun digitsFindTheFirstVisibleChannelWithThatNumber() {
        // Numbers: 5 is on 101 only; 6 is on 102 and on 103, which comes after it by sortOrder; 7
        // is on locked 104; 8 is in the 'adult' category; 9 is in 'kids', which profile 1 has
        // locked. Stream 102 is hidden for profile 1.
        exec(
            "INSERT INTO categories VALUES (1, 'live', 'news', 'News', 0, 0, 0)",
            "INSERT INTO categories VALUES (1, 'live', 'adult', 'Late', 1, 1, 0)",
            "INSERT INTO categories VALUES (1, 'live', 'kids', 'Kids', 2, 0, 0)",
            channel(101, 5, "news", 0),
            channel(102, 6, "news", 1), channel(103, 6, "news", 2),
            channel(104, 7, "news", 3),
            channel(105, 8, "adult", 4),
            channel(106, 9, "kids", 5),
            "INSERT INTO hidden_channels VALUES (1, 1, 102)",
            "INSERT INTO locked_channels VALUES (1, 1, 104)",
            "INSERT INTO locked_categories VALUES (1, 1, 'live', 'kids')",
        )
        assertEquals(101L, lookup(5))
        // The hidden first channel numbered 6 is skipped for the next one; another profile sees it.
        assertEquals(103L, lookup(6))
        // Profile 2 has no hidden row, so 102, first by sortOrder, is the match.
        assertEquals(102L, lookup(6, profileId = 2L))
        // A locked channel is never found, even with the category bypass.
        assertNull(lookup(7))
        assertNull(lookup(7, bypass = 1))
        // Adult and locked categories only with the bypass (unlocked with the PIN).
        assertNull(lookup(8))
        assertEquals(105L, lookup(8, bypass = 1))
        assertNull(lookup(9))
        assertEquals(106L, lookup(9, bypass = 1))
        // A number no channel has.
        assertNull(lookup(1234567))
    }
}
