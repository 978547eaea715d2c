/*
 * Runs a SerialTaskQueue in which HistoryRecorder creates a load's history entry and returns a
 * version, and later tasks scheduled at that version rewrite the pending entry. Two response tasks
 * and two timing tasks are queued in order. The test checks that the first response's offset and
 * status stay in place and that the two timings add up.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** The stream diagnostics history: timing tasks rewrite the load's entry through HistoryEntry.copy. */
class StreamTimingHistoryTest {
    @Test
    fun firstResponseIsKeptAndConnectTimesAddUp() {
        val queue = SerialTaskQueue()
        // The load starts at 1000, and the returned version ties the later tasks to this entry.
        val version = queue.runAndNotify(HistoryRecorder(queue, 1_000L, 5L, "News", true)) as Long
        // Response start 1250 against the load's start 1000; a later response (e.g. after a
        // retry) leaves the first one in place.
        queue.scheduleAt(version, PlaylistQuery(1_250L, queue, version, 200, 8.toByte()))
        queue.scheduleAt(version, PlaylistQuery(1_900L, queue, version, 206, 8.toByte()))
        // Two connect timings, 30 and 45, summed into secondaryOffset: 75.
        queue.scheduleAt(version, ProfileScopedTransaction(30L, 19.toByte()))
        queue.scheduleAt(version, ProfileScopedTransaction(45L, 19.toByte()))

        // The single pending item is the load's entry after all the rewrites.
        val entry = queue.pending[0] as HistoryEntry
        assertEquals(250L, entry.marker)
        assertEquals(200, entry.status)
        assertEquals(75L, entry.secondaryOffset)
        assertEquals("News", entry.streamName)
    }
}
