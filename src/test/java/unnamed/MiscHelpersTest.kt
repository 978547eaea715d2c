/*
 * Checks three helpers in MiscHelpers: which exceptions are retried and up to which attempt, how a
 * sync failure is saved before it is thrown, and which XMLTV timestamps parse.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class MiscHelpersTest {
    @Test
    fun retriesAtMostTwiceAndNeverFinalFailures() {
        assertTrue(MiscHelpers.shouldRetry(IOException("net"), 0))
        assertTrue(MiscHelpers.shouldRetry(IOException("net"), 1))
        assertFalse(MiscHelpers.shouldRetry(IOException("net"), 2))
        assertFalse(MiscHelpers.shouldRetry(CancellationException(), 0))
        assertFalse(MiscHelpers.shouldRetry(SyncFailedException("sync_db_failed"), 0))
        assertFalse(MiscHelpers.shouldRetry(IllegalStateException(), 0))
        assertTrue(MiscHelpers.shouldRetry(MessageException("m"), 0))
        assertTrue(MiscHelpers.shouldRetry(DispatchException("d"), 0))
        assertTrue(MiscHelpers.shouldRetry(NamedError("n"), 0))
    }

    @Test
    fun syncFailureIsSavedWithTheCountsKeptThenThrown() = runBlocking {
        val saved = ArrayList<SyncStateEntity>()
        // A fake store whose lookups all return one fixed row, with lastSuccessAt 5 and itemCount
        // 42, and which records every row it is asked to save.
        val store = object : EpgStatusTracker {
            override suspend fun find(playlistId: Long, kind: String) = SyncStateEntity(playlistId, kind, 5L, null, 42)
            override suspend fun get(playlistId: Long, kind: String) = find(playlistId, kind)
            override suspend fun save(state: SyncStateEntity) { saved += state }
            override suspend fun upsert(state: SyncStateEntity) = save(state)
            override suspend fun updateThemeOffset(playlistId: Long, kind: String) = find(playlistId, kind)
        }
        try {
            // The call must both save and throw, and fail is reached only if nothing is thrown.
            MiscHelpers.recordSyncFailure(store, 7L, "live")
            fail("expected SyncFailedException")
        } catch (e: SyncFailedException) {
            assertEquals("sync_db_failed", e.message)
        }
        // Exactly one row is saved. It takes the error text and keeps the item count and
        // last-success time of the stored row.
        val row = saved.single()
        assertEquals("sync_db_failed", row.lastError)
        assertEquals(42, row.itemCount)
        assertEquals(5L, row.lastSuccessAt)
    }

    @Test
    fun xmltvTimestampsWithOffsets() {
        // The +0100 offset makes the result one hour before the same digits read as UTC:
        // 1704067200 − 3600 = 1704063600. A 12-digit value without seconds is accepted.
        assertEquals(1704063600L, MiscHelpers.parseTimestamp("202401010000 +0100"))
        assertEquals(1704067200L, MiscHelpers.parseTimestamp("20240101000000"))
        // A calendar day that does not exist gives null instead of rolling over into the next
        // month.
        assertNull(MiscHelpers.parseTimestamp("20230229000000"))
        // Ten digits are too short to parse and give null.
        assertNull(MiscHelpers.parseTimestamp("2024010100"))
    }
}
