/*
 * Tests the sync helpers. HashIndex tells changed or new rows from unseen ones, and
 * decideStaleDeletion holds back a large removal unless forced. withServerFailover and
 * withHostFailover control the order of server attempts and what happens when every attempt fails.
 * StreamMatcher pairs renumbered streams, and AdultFilter and UrlRedactor are checked as well.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SyncRulesTest {
    /** Plays one sync of 400 stored channels the way the syncers do, with `seen` of them returned. */
    private fun plan(seen: Int, force: Boolean = false): RemovalPlan<Long> {
        // 400 stored ids, each with hash id * 7.
        val index = HashIndex((1L..400L).associateWith { it * 7 })
        // The first seen ids are reported with their stored hashes, so they are unchanged; every
        // other id stays unseen.
        index.changed((1L..seen.toLong()).toList(), { it }, { it * 7 })
        // The stored count is passed together with the unseen ids, so the missing share can be
        // judged.
        return decideStaleDeletion(index.hashes.size, index.unseen(), force)
    }

    @Test
    fun moreThanThirtyPercentMissingIsHeldUnlessForced() {
        // 120 of 400 is exactly 30 percent, still removed; 121 of 400 is 30.25 percent, held back
        // as a CountPlan of missing and total.
        val removed = plan(280) // 120 of 400 missing: removed
        assertEquals(120, (removed as ListPlan).ids.size)
        when (val held = plan(279)) { // 121 missing: only counted, nothing removed
            is ListPlan -> throw AssertionError("held back expected")
            is CountPlan -> assertEquals(CountPlan(121, 400), held)
        }
        // Forcing removes all 400 ids even when none were seen.
        assertEquals(400, (plan(0, force = true) as ListPlan).ids.size)
    }

    @Test
    fun changedAndNewEntriesAreWrittenOthersSkipped() {
        val index = HashIndex(mapOf(1L to 10L, 2L to 20L, 3L to 30L))
        // Id 1 keeps hash 10 and is skipped, id 2 changes from 20 to 99, id 4 is new, and id 3 is
        // not reported, so it ends up unseen.
        val written = index.changed(listOf(1L to 10L, 2L to 99L, 4L to 40L), { it.first }, { it.second })
        assertEquals(listOf(2L, 4L), written.map { it.first })
        assertEquals(listOf(3L), index.unseen())
    }

    @Test
    fun failoverStartsAtTheActiveServerAndMovesOn() = runBlocking {
        val tried = ArrayList<String>()
        // Start index 1 means b is tried first, then c, then wrapping to a; serverIndex 0 is a's
        // position in the list.
        val outcome = withServerFailover(listOf("http://a", "http://b", "http://c"), 1) { url ->
            tried += url
            if (url != "http://a") throw IOException("down") else "ok from $url"
        }
        assertEquals(listOf("http://b", "http://c", "http://a"), tried)
        assertEquals(0, outcome.serverIndex)
        assertEquals("ok from http://a", outcome.value)

        // With a single host that fails, valueOrNull gives null and value rethrows the
        // IOException.
        val failed = withHostFailover(listOf("http://a"), 0) { throw IOException("refused") }
        assertNull(failed.valueOrNull())
        assertTrue(runCatching { failed.value }.exceptionOrNull() is IOException)
    }

    @Test
    fun renumberedStreamsAreMatchedByName() {
        // Stream 1 matches 11 despite the case difference and trailing space. For stream 2, 12 has
        // the same name but a different second field, while 13 matches both, so 13 is chosen.
        val matches = StreamMatcher.match(
            listOf(MatchCandidate(1, "News HD", "news", null), MatchCandidate(2, "Sport", "sport", null)),
            listOf(MatchCandidate(11, "news hd ", "news", null), MatchCandidate(12, "Sport", "s1", null), MatchCandidate(13, "Sport", "sport", null)),
        )
        assertEquals(mapOf(1L to 11L, 2L to 13L), matches)
    }

    @Test
    fun adultCategoriesAreFlaggedAndSecretsRedacted() {
        // "XXX" and "Adult 18+" are flagged, and "Sports 1" is not.
        assertEquals(listOf("XXX Movies", "Adult 18+"), listOf("News", "XXX Movies", "Adult 18+", "Sports 1").filter(AdultFilter::matches))
        // The listed values are replaced inside the URL's query.
        assertEquals("refused http://h/get.php?username=***&password=***",
            UrlRedactor.redact("refused http://h/get.php?username=alice&password=s3cret", listOf("alice", "s3cret")))
    }
}
